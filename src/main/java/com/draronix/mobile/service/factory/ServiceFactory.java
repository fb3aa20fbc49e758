package com.draronix.mobile.service.factory;

import com.draronix.mobile.service.cart.CartService;
import com.draronix.mobile.service.catalog.ProductService;
import com.draronix.mobile.service.checkout.CheckoutService;
import com.draronix.mobile.service.consumable.ConsumableService;
import com.draronix.mobile.service.order.OrderService;
import com.draronix.mobile.service.storelocator.StoreLocatorService;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.service.wlr.WLRService;

/**
 * Render services that the client can call in order to get the results.
 */
public class ServiceFactory {
	
	/**
	 * Created eagerly during class initialization, which the JVM runs once. getInstance needs no
	 * locking.
	 */
	private static ServiceFactory instance = new ServiceFactory();
	
	/**
	 * Client will have access to this method to provide reference for service
	 * 
	 * @return ServiceFactory
	 */
	public static ServiceFactory getInstance(){
		// Always returns the same factory. The factory holds no other state.
		return instance;
	}
	
	/**
	 * Get the wlrservice
	 * 
	 * @return WLRService
	 */
	public WLRService getWLRService() {
		// Each getter calls the service's own getInstance on every call and caches nothing. The
		// factory and a direct getInstance call yield the same object as far as that service's
		// getInstance does.
		return WLRService.getInstance();
	}
	
	/**
	 * get the product service
	 * 
	 * @return ProductService
	 */
	public ProductService getProductService() {
		return ProductService.getInstance();
	}

	/**
	 * get the Store Locator service
	 * 
	 * @return StoreLocatorService
	 */
	public StoreLocatorService getStoreLocatorService() {
		return StoreLocatorService.getInstance();
	}
	
	/**
	 * get the consumable service
	 * 
	 * @return ConsumableService
	 */
	public ConsumableService getConsumableService() {
		return ConsumableService.getInstance();
	}
	
	/**
	 * get the CheckoutService
	 * 
	 * @return CheckoutService
	 */
	public CheckoutService getCheckoutService() {
		return CheckoutService.getInstance();
	}
	
	/**
	 * get the cart service
	 * 
	 * @return CartService
	 */
	public CartService getCartService() {
		return CartService.getInstance();
	}
	
	/**
	 * get order service
	 * 
	 * @return OrderService
	 */
	public OrderService getOrderService() {
		return OrderService.getInstance();
	}
	
	/**
	 * get coremetrics service
	 * 
	 * @return CoremetricsService
	 */
	public CoremetricsService getCoremetricsService(){
		return CoremetricsService.getInstance();
	}
	
}
