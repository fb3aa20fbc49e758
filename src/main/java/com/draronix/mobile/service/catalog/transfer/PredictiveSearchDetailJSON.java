/*
 * Holds one predictive search suggestion with its hit count, shortening long text when it is read.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PredictiveSearchDetailJSON implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int hitCount = 0;
    
    private static int MAX_LENGTH = 30;

    public String resultText = "";
    
    public PredictiveSearchDetailJSON() 
    {
        this.resultText = "";
        this.hitCount = 0;
    }

    public PredictiveSearchDetailJSON(String resultText, int hitCount)
    {
        this.resultText = resultText;
        this.hitCount = hitCount;
    }

	public int getHitCount() 
	{
		return hitCount;
	}

	public void setHitCount(int hitCount) 
	{
		this.hitCount = hitCount;
	}

	public String getResultText() 
	{
	    // Cuts in place: 35 characters become the first 30 plus "...", 33 in all, and that is
	    // stored back into resultText, so repeat calls return the same 33 characters. resultText
	    // must be non-null here.
	    if (resultText.length() > MAX_LENGTH)
	        resultText = resultText.substring(0, MAX_LENGTH) + "...";
	        
		return resultText;
	}

	public void setResultText(String resultText) 
	{
		this.resultText = resultText;
	}

}
