/*
 * Holds the endpoint names that the service classes append to a base URL, grouped by the server
 * facade that handles them, plus a shared path prefix. Fields in an interface are always public,
 * static and final, so callers read them as ServiceActions.NAME. Each name ends in ".do" and
 * carries no query string, so any parameters must be appended by the code that builds the request.
 */
package com.draronix.mobile.service.factory;

/**
 * Interface contains references to urls and services.
 */
public interface ServiceActions {

	/**
	 * Ends with a slash so a service name can follow it directly: URL_PATH + SEARCH_SERVICE gives
	 * "mobile/search.do".
	 */
	public static final String URL_PATH = "mobile/";
	
    // sha facade services
	public static final String WLR_DETAILS_SERVICE           = "WLRLookUpMemberRewards.do";
   
    // cat facade services
    public static final String BROWSEHIERARCHY_SERVICE   = "browseHierarchy.do"; 
    public static final String SEARCH_SERVICE            = "search.do"; 
    public static final String PREDICTIVE_SEARCH_SERVICE = "predictiveSearch.do";
    public static final String INK_AND_TONER_MODEL_SERVICE = "inkAndTonerModelSearch.do"; 
    public static final String INK_AND_TONER_SERVICE     = "inkAndToner.do";
    public static final String INK_AND_TONER_SAVED_PRINTER_SERVICE = "managePrinter.do";
    public static final String SKU_DETAIL_SERVICE        = "skuPage.do"; 
    public static final String GET_ADS_SERVICE 			 = "getAds.do";	
    public static final String PRODUCT_REVIEWS_SERVICE 			 = "productReviews.do";	
    
    // cart facade services
    public static final String CART_DISPLAY_SERVICE              = "shoppingCart.do"; 
    public static final String CART_ADD_SERVICE                  = "addSkuByButton.do";
    public static final String CART_UPDATE_SERVICE               = "updateCart.do";
    public static final String CART_EMPTY_SERVICE                = "emptyCart.do";
    public static final String CART_INVALID_SERVICE              = "invalidShoppingCart.do";
    public static final String CART_REMOVE_INVALID_ENTRY_SERVICE = "removeInvalidCartEntry.do";
    
    // sft facade services
    public static final String LOGIN_SERVICE          = "login.do";  
    public static final String LOGOUT_SERVICE         = "logout.do"; 
    
    // oms facade services
    public static final String APP_INIT_SERVICE          = "initApp.do";
    public static final String VALIDATE_LOGIN_SERVICE    = "validateLogin.do";
    public static final String POSTAL_LOGIN_SERVICE		 = "postalLogin.do"; 
    public static final String CREATE_ACCOUNT_SERVICE    = "register.do";
    /**
     * OrderService builds its list and detail URLs from the literals "orderHistoryList.do" and
     * "orderHistoryDetail.do", not from these constants, so changing a value here leaves those
     * requests unchanged.
     */
    public static final String ORDER_HISTORY_LIST_SERVICE   = "orderHistoryList.do";
    public static final String ORDER_HISTORY_DETAIL_SERVICE = "orderHistoryDetail.do";
    public static final String GET_PROMO_LIST_SERVICE       = "getPromoList.do";
    
    
    // ops facade services
    public static final String SHIPPING_LIST_SERVICE = "shippingList.do";
    public static final String ADD_SHIPPING_SERVICE  = "addShipping.do";  
    public static final String TENDER_LIST_SERVICE   = "tenderList.do";  
    public static final String ADD_TENDER_SERVICE    = "addTender.do"; 
    public static final String CHECKOUT_SERVICE      = "submitOrder.do"; 
    /**
     * TranslationService requests "stateTranslations.do" and "creditCardOptions.do" as literals,
     * so these two values must be kept in step with that class by hand.
     */
    public static final String STATE_OPTION_SERVICE      = "stateTranslations.do"; 
    public static final String CREDIT_CARD_OPTION_SERVICE      = "creditCardOptions.do";
    
    // sls facade services 
    public static final String STORELOCATOR_SERVICE  = "findStores.do";
}
