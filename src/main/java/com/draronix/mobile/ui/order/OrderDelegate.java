/*
 * Static wrappers that fetch order history from OrderService and turn an ODSystemException into a
 * returned result instead of throwing it. Each creates an empty JSON object first. If the service
 * throws, that object goes to ExceptionHandler with the caller's systemError text and the
 * class/method name from DebugHelper, and the same object is returned. On success the service's
 * own object is returned instead.
 */
package com.draronix.mobile.ui.order;

import android.content.Context;

import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.order.OrderService;
import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.service.order.transfer.OrderHistoryListJSON;
import com.draronix.mobile.service.order.transfer.PagingType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.consumable.ExceptionHandler;

public class OrderDelegate
{
	public static OrderHistoryListJSON getOrderHistoryList(Context context, String systemError, PagingType pagingType)
	{
		OrderHistoryListJSON orderHistoryListJSON = new OrderHistoryListJSON();
		try
		{
			orderHistoryListJSON = OrderService.getInstance().getOrderHistoryList(context, pagingType);
			// The list counts as successful only when the service sent back zero error messages.
			// The detail method below sets no success flag itself.
			orderHistoryListJSON.setSuccess(orderHistoryListJSON.getErrorMessages().length == 0);
		}
		catch (ODSystemException e)
		{
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), orderHistoryListJSON, systemError);
		}
		return orderHistoryListJSON;
	}

	public static OrderHistoryDetailJSON getOrderHistoryDetail(Context context, String systemError, String orderNumber)
	{
		OrderHistoryDetailJSON orderHistoryDetailJSON = new OrderHistoryDetailJSON();
		try
		{
			orderHistoryDetailJSON = OrderService.getInstance().getOrderHistoryDetail(context, orderNumber);
		}
		catch (ODSystemException e)
		{
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), orderHistoryDetailJSON, systemError);
		}
		return orderHistoryDetailJSON;
	}
}
