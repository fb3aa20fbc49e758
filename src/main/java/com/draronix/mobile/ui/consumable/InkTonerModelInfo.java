/*
 * Result object for the device and model screens. It holds the chosen brand id, brand description
 * and type id together with the fetched types and models. The constructor copies the error code,
 * messages and success flag from the wrapped result, so the base task's success handling follows
 * the fetch outcome.
 */
package com.draronix.mobile.ui.consumable;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.consumable.transfer.InkTypeModelInfoMobile;

public class InkTonerModelInfo  extends BaseJSON {

	private static final long serialVersionUID = -1444445880865657622L;
    private String brandId = "";
    private String brandDescription = "";
    private String typeId = "";
    private InkTypeModelInfoMobile inkTypeModelInfoMobile;

	public InkTonerModelInfo(String brandId, String brandDescription,String typeId, InkTypeModelInfoMobile inkTypeModelInfoMobile) {

        this.brandId = brandId;
		this.brandDescription =brandDescription;
        this.typeId =typeId;
        this.inkTypeModelInfoMobile = inkTypeModelInfoMobile;
        // These values are read from the argument, so a null inkTypeModelInfoMobile throws here.
        setErrorCode(inkTypeModelInfoMobile.getErrorCode());
        setErrorMessages(inkTypeModelInfoMobile.getErrorMessages());
        setSuccess(inkTypeModelInfoMobile.isSuccess());
	}

    /**
     * Builds an empty result with blank ids and an empty model info.
     */
    public InkTonerModelInfo() {
        this("","","",new InkTypeModelInfoMobile());
    }

    public String getBrandId() {
		return brandId;
	}

    public String getBrandDescription() {
        return brandDescription;
    }

    public String getTypeId() {
        return typeId;
    }

    public InkTypeModelInfoMobile getInkTypeModelInfoMobile() {
        return inkTypeModelInfoMobile;
    }
}
