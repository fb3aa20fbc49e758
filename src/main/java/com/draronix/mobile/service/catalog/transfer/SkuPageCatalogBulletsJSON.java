/*
 * Holds one catalog bullet as two text parts; SkuPageCatalogJSON keeps a list of these.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SkuPageCatalogBulletsJSON implements Serializable 
{
    private static final long serialVersionUID = 1L;
    private String bulletPartOne;
    private String bulletPartTwo;
    
    public SkuPageCatalogBulletsJSON()
    {
        this("", "");
    }
    
    /**
     * Assigns through the setters, so any logic later added to them also applies at construction;
     * the no-arg form passes empty strings.
     */
    public SkuPageCatalogBulletsJSON(String partOne, String partTwo)
    {
        setBulletPartOne(partOne);
        setBulletPartTwo(partTwo);
    }
    
    /**
     * One line ending in CRLF, so bullets appended back to back in SkuPageCatalogJSON print one
     * per line.
     */
    public String toString() 
    {
        return "SkuPageCatalogBulletsJSON: " +
        	    "bulletPartOne[" + bulletPartOne + "] " +
        	    "bulletPartTwo[" + bulletPartTwo + "]\r\n";
    }

	public void setBulletPartOne(String bulletPartOne) 
	{
		this.bulletPartOne = bulletPartOne;
	}

	public String getBulletPartOne() 
	{
		return bulletPartOne;
	}

	public void setBulletPartTwo(String bulletPartTwo) 
	{
		this.bulletPartTwo = bulletPartTwo;
	}

	public String getBulletPartTwo() 
	{
		return bulletPartTwo;
	}
    
    
}
