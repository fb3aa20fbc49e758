package com.draronix.mobile.service.shared;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.Util.ParserHelper;

/**
 * The Class TranslationService.
 */
public class TranslationService extends BaseService {

    /**
     * The field is public and not final, so code can read or replace it without going through
     * getInstance.
     */
    public static TranslationService instance = new TranslationService();

    /**
     * Instantiates a new translation service.
     */
    private TranslationService() {
    }

    /**
     * Gets the single instance of TranslationService.
     * 
     * @return single instance of TranslationService
     */
    public static TranslationService getInstance() {
        return instance;
    }

    /**
     * Gets the credit card options.
     * 
     * @param context
     *            the context
     * @return the credit card options
     * @throws ODSystemException
     *             the oD system exception
     */
    public TranslationJSON getCreditCardOptions(Context context) throws ODSystemException {
        // This initial object is replaced on success and discarded on failure. It never reaches
        // the caller.
        TranslationJSON jsonInfo = new TranslationJSON();
        String result = IOHelper.getInstance().getData(context,
                getBaseURL(2, context.getResources()) + "creditCardOptions.do");
        // Unlike OrderService, there is no empty-response branch. A null or empty result goes to
        // the parser as is, and any exception it throws becomes ODSystemException.
        try {
            jsonInfo = ParserHelper.getMapper().readValue(result, TranslationJSON.class);
        }
        catch (Exception ex) {
            Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
            // The original exception is kept as the cause, so its stack trace stays available to
            // callers.
            throw new ODSystemException(ex.getMessage(), ex);
        }
        return jsonInfo;
    }

    /**
     * Gets the state options.
     * 
     * @param context
     *            the context
     * @return the state options
     * @throws ODSystemException
     *             the oD system exception
     */
    public TranslationJSON getStateOptions(Context context) throws ODSystemException {
        TranslationJSON jsonInfo = new TranslationJSON();
        // Same flow as getCreditCardOptions, under the same base URL index 2 with a different
        // action path.
        String result = IOHelper.getInstance().getData(context,
                getBaseURL(2, context.getResources()) + "stateTranslations.do");
        try {
            jsonInfo = ParserHelper.getMapper().readValue(result, TranslationJSON.class);
        }
        catch (Exception ex) {
            Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
            throw new ODSystemException(ex.getMessage(), ex);
        }
        return jsonInfo;
    }
}
