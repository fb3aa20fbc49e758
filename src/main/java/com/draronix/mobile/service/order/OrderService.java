/*
 * Fetches order history pages and single order details and turns the JSON replies into transfer
 * objects. Both methods build a URL from getBaseURL(1, ...) plus an endpoint and query, then read
 * the body through IOHelper. A null or empty body yields an empty object; any other body is parsed
 * with a Gson from the shared builder. Parse failures are logged and rethrown as
 * ODSystemException.
 */
package com.draronix.mobile.service.order;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.service.order.transfer.OrderHistoryListJSON;
import com.draronix.mobile.service.order.transfer.PagingType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;

/**
 * The Class OrderService.
 */
public class OrderService extends BaseService {

    /** The gsonb. */
    private GsonBuilder gsonb;

    /**
     * Created when the class loads, and the private constructor leaves getInstance as the only way
     * to reach it, so all callers share one GsonBuilder.
     */
    private static OrderService instance = new OrderService();

    /**
     * Instantiates a new order service.
     */
    private OrderService() {
        gsonb = new GsonBuilder();
    }

    /**
     * Gets the single instance of OrderService.
     * 
     * @return single instance of OrderService
     */
    public static OrderService getInstance() {
        return instance;
    }

    /**
     * The page type's string code becomes the pageIndex value: FORWARD gives
     * "orderHistoryList.do?pageIndex=F", while UNDEFINED sends an empty value.
     */
    public OrderHistoryListJSON getOrderHistoryList(Context context, PagingType pageType) throws ODSystemException {
        OrderHistoryListJSON jsonInfo = null;
        String result = IOHelper.getInstance().getData(context,
                getBaseURL(1, context.getResources()) + "orderHistoryList.do?pageIndex=" + pageType.getStrId());
        // if there is nothing returned from the server we return an empty list, otherwise watch out for exceptions
        if (result == null || result.length() <= 0) {
            // An empty reply is not an error: the caller gets a fresh default object instead of
            // null.
            jsonInfo = new OrderHistoryListJSON();
        }
        else {
            try {
                // now try to convert result to gson
                Gson gson = gsonb.create();
                jsonInfo = gson.fromJson(result, OrderHistoryListJSON.class);
            }
            catch (Exception ex) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
                throw new ODSystemException(ex.getMessage());
            }
        }
        return jsonInfo;
    }

    /**
     * orderNumber becomes the id parameter as given: "123" gives "orderHistoryDetail.do?id=123".
     */
    public OrderHistoryDetailJSON getOrderHistoryDetail(Context context, String orderNumber) throws ODSystemException {
        OrderHistoryDetailJSON jsonInfo = null;
        String result = IOHelper.getInstance().getData(context,
                getBaseURL(1, context.getResources()) + "orderHistoryDetail.do?id=" + orderNumber);
        if (result == null || result.length() <= 0) {
            // The empty object's order, billing and shipping fields start as new objects, not
            // null.
            jsonInfo = new OrderHistoryDetailJSON();
        }
        else {
            try {
                Gson gson = gsonb.create();
                jsonInfo = gson.fromJson(result, OrderHistoryDetailJSON.class);
            }
            catch (Exception ex) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
                throw new ODSystemException(ex.getMessage());
            }
        }
        return jsonInfo;
    }

}
