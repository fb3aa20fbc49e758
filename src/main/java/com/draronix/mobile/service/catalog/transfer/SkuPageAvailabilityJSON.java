/*
 * Holds eight independent boolean flags about how a sku can be obtained: delivery, pickup and
 * walk-in, their mode and only variants, and a low available quantity flag. All of them default to
 * false, through both the field initializers and the no-arg constructor. No method ties the flags
 * together, so deliveryOnly can be true while delivery is false.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SkuPageAvailabilityJSON implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private boolean delivery = false;
	private boolean deliveryMode = false;
	private boolean deliveryOnly = false;
	private boolean pickup = false;
	private boolean pickupMode = false;
	private boolean walkIn = false;
	private boolean walkInOnly = false;
	private boolean availableQtyLow = false;

	/**
	 * The argument order differs from the field order: the second argument is deliveryOnly and the
	 * third is deliveryMode, so new SkuPageAvailabilityJSON(true, true, false, ...) sets delivery
	 * and deliveryOnly and leaves deliveryMode false. Since all eight are booleans, a swapped
	 * argument still compiles.
	 */
	public SkuPageAvailabilityJSON(boolean delivery, boolean deliveryOnly, 
			boolean deliveryMode, boolean pickup, boolean pickupMode, 
			boolean walkIn, boolean walkInOnly, boolean availableQtyLow) 
	{
		this.delivery = delivery;
		this.deliveryMode = deliveryMode;
		this.deliveryOnly = deliveryOnly;
		this.pickup = pickup;
		this.pickupMode = pickupMode;
		this.walkIn = walkIn;
		this.walkInOnly = walkInOnly;
		this.availableQtyLow = availableQtyLow;
	}
	
	public SkuPageAvailabilityJSON() 
	{
		this(false, false, false, false, false, false, false, false);
	}

	/**
	 * Prints the flags in field order, not constructor order, on one line ending in CRLF.
	 */
	public String toString()
	{
		return "SkuPageAvailabilityJSON: delivery[" + delivery + "]" + 
					" deliveryMode[" + deliveryMode + "]" +
					" deliveryOnly[" + deliveryOnly + "]" +
					" pickup[" + pickup + "]" +
					" pickupMode[" + pickupMode + "]" +
					" walkIn[" + walkIn 		 + "]" +
					" walkInOnly[" + walkInOnly 	 + "]" +
					" availableQtyLow[" + availableQtyLow + "]\r\n";
	}

	public boolean isDelivery()
	{
		return delivery;
	}

	public void setDelivery(boolean delivery) 
	{
		this.delivery = delivery;
	}

	public boolean isDeliveryOnly() 
	{
		return deliveryOnly;
	}

	public void setDeliveryOnly(boolean deliveryOnly) 
	{
		this.deliveryOnly = deliveryOnly;
	}

	public boolean isDeliveryMode() 
	{
		return deliveryMode;
	}

	public void setDeliveryMode(boolean deliveryMode) 
	{
		this.deliveryMode = deliveryMode;
	}
	
	public boolean isPickup() 
	{
		return pickup;
	}
	
	public void setPickup(boolean pickup) 
	{
		this.pickup = pickup;
	}

	public boolean isPickupMode() 
	{
		return pickupMode;
	}
	
	public void setPickupMode(boolean pickupMode) 
	{
		this.pickupMode = pickupMode;
	}
	
	public boolean isWalkIn() 
	{
		return walkIn;
	}
	
	public boolean isWalkInOnly() 
	{
		return walkInOnly;
	}
	
	public void setWalkInOnly(boolean walkInOnly) 
	{
		this.walkInOnly = walkInOnly;
	}

	public void setWalkIn(boolean walkIn) 
	{
		this.walkIn = walkIn;
	}
	
	public boolean isAvailableQtyLow() 
	{
		return availableQtyLow;
	}

	public void setAvailableQtyLow(boolean availableQtyLow) 
	{
		this.availableQtyLow = availableQtyLow;
	}
	
}
