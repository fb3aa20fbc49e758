package com.draronix.mobile.ui.NativeModules.Payment;

import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Google Pay API request objects (API version 2.0) that GPayModule sends: the
 * isReadyToPay request and the payment data request for an order total. Cards are tokenized
 * through the payment gateway below. Each builder answers an empty Optional when the JSON cannot
 * be built.
 */
public class GooglePay {

  private static final String GATEWAY = "example";
  private static final String GATEWAY_MERCHANT_ID = "exampleGatewayMerchantId";
  private static final String MERCHANT_NAME = "Draronix";
  private static final String COUNTRY_CODE = "US";
  private static final String CURRENCY_CODE = "USD";

  private static final String[] ALLOWED_CARD_NETWORKS = { "AMEX", "DISCOVER", "MASTERCARD", "VISA" };
  private static final String[] ALLOWED_AUTH_METHODS = { "PAN_ONLY", "CRYPTOGRAM_3DS" };

  private static JSONObject getBaseRequest() throws JSONException {
    return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
  }

  private static JSONObject getTokenizationSpecification() throws JSONException {
    JSONObject parameters = new JSONObject()
        .put("gateway", GATEWAY)
        .put("gatewayMerchantId", GATEWAY_MERCHANT_ID);
    return new JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters", parameters);
  }

  private static JSONObject getBaseCardPaymentMethod() throws JSONException {
    JSONObject parameters = new JSONObject()
        .put("allowedAuthMethods", new JSONArray(ALLOWED_AUTH_METHODS))
        .put("allowedCardNetworks", new JSONArray(ALLOWED_CARD_NETWORKS))
        .put("billingAddressRequired", true)
        .put("billingAddressParameters", new JSONObject().put("format", "FULL"));
    return new JSONObject().put("type", "CARD").put("parameters", parameters);
  }

  private static JSONObject getCardPaymentMethod() throws JSONException {
    return getBaseCardPaymentMethod().put("tokenizationSpecification", getTokenizationSpecification());
  }

  /**
   * The request that asks whether the user can pay with one of the allowed cards.
   */
  public static Optional<JSONObject> getIsReadyToPayRequest() {
    try {
      JSONObject request = getBaseRequest()
          .put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
      return Optional.of(request);
    } catch (JSONException e) {
      return Optional.empty();
    }
  }

  /**
   * The payment sheet request for the final total, a decimal string such as "12.50". The
   * shipping address is asked for only when isShippingVisible is true.
   */
  public static Optional<JSONObject> getPaymentDataRequest(boolean isShippingVisible, String total) {
    try {
      JSONObject transactionInfo = new JSONObject()
          .put("totalPrice", total)
          .put("totalPriceStatus", "FINAL")
          .put("countryCode", COUNTRY_CODE)
          .put("currencyCode", CURRENCY_CODE);
      JSONObject request = getBaseRequest()
          .put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()))
          .put("transactionInfo", transactionInfo)
          .put("merchantInfo", new JSONObject().put("merchantName", MERCHANT_NAME))
          .put("shippingAddressRequired", isShippingVisible);
      if (isShippingVisible) {
        request.put("shippingAddressParameters", new JSONObject()
            .put("allowedCountryCodes", new JSONArray().put(COUNTRY_CODE)));
      }
      return Optional.of(request);
    } catch (JSONException e) {
      return Optional.empty();
    }
  }
}
