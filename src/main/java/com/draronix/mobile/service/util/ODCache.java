/*
 * Holds two in-memory caches of CacheEntry objects, one for image types and one for all others,
 * each evicting its least recently accessed entry beyond 100 entries. Keys combine the type's
 * string id with the caller's key, and for four types also the inventory location of the current
 * login, so those entries differ per location. get hides missing and invalid entries behind a
 * CacheEntryEmpty, while cleanupCaches drops every invalid entry at once. saveCaches and
 * restoreCaches serialize both maps to files in the app cache directory. Public methods
 * synchronize on the singleton.
 */
package com.draronix.mobile.service.util;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.ui.util.StateHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ODCache {
	private final String CACHE_FILENAME_JSON = "odcachejson";
	private final String CACHE_FILENAME_IMAGE = "odcacheimage";
    /**
     * Sizes initial capacity so 100 entries fit without a resize: ceil(100 / 0.75) + 1 = 134 + 1 =
     * 135.
     */
    private final float HASHTABLE_LOAD_FACTOR = 0.75f;
    private final int JSON_CACHE_SIZE = 100;
    private final int IMAGE_CACHE_SIZE = 100;
    private static ODCache odCache = new ODCache();
    private Context context;
	private LinkedHashMap<String, CacheEntry> jsonMap = new LinkedHashMap<String, CacheEntry>();
	private LinkedHashMap<String, CacheEntry> imageMap = new LinkedHashMap<String, CacheEntry>();
	
	private ODCache() {
		// Access order (the true argument) moves an entry to the end on get, so removeEldestEntry
		// drops the least recently used one; putting a 101st key evicts one.
		jsonMap = new LinkedHashMap<String, CacheEntry>((int)Math.ceil(JSON_CACHE_SIZE / HASHTABLE_LOAD_FACTOR) + 1, HASHTABLE_LOAD_FACTOR, true) {
			private static final long serialVersionUID = 1L;
			protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) { 
				return size() > JSON_CACHE_SIZE; 
			} 
		};
		
		imageMap = new LinkedHashMap<String, CacheEntry>((int)Math.ceil(IMAGE_CACHE_SIZE / HASHTABLE_LOAD_FACTOR) + 1, HASHTABLE_LOAD_FACTOR, true) {
			private static final long serialVersionUID = 1L;
			protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) { 
				return size() > IMAGE_CACHE_SIZE; 
			} 
		};
	}
	
	public static ODCache getInstance() {
		return odCache;
	}
	
	/**
	 * Only these types get the inventory location in their key.
	 */
	private boolean isIncludeInvLoc(CacheType cacheType) {
		return (cacheType.equals(CacheType.BROWSE_HIERARCHY) ||
				cacheType.equals(CacheType.SKU_LIST) ||
				cacheType.equals(CacheType.SKU_DETAIL) ||
				cacheType.equals(CacheType.PROMO_LIST));
	}

	/**
	 * With a type whose id is "T" and key "42", the result is "T_42"; if the type is one of the
	 * four above and the location is "L1", it becomes "L1T_42".
	 */
	private String getCacheKey(CacheType cacheType,String key) {
		return isIncludeInvLoc(cacheType) ? StateHelper.getInstance().getLoginJSON().getInvLoc()+cacheType.getStrId()+"_"+key : cacheType.getStrId()+"_"+key;
	}
	
	/**
	 * Ignores validity and does not change access order, so it can return true while get returns
	 * an empty entry.
	 */
	public synchronized boolean containsKey(CacheType cacheType,String key) {
		return getCacheMap(cacheType).containsKey(getCacheKey(cacheType, key));
	}

	/**
	 * Never returns null. An invalid entry is removed and replaced by CacheEntryEmpty, and a valid
	 * hit becomes the most recently used.
	 */
	public synchronized CacheEntry get(CacheType cacheType,String key) {
		CacheEntry cacheEntry = getCacheMap(cacheType).get(getCacheKey(cacheType, key));
		if(null == cacheEntry) {
			cacheEntry = new CacheEntryEmpty();
		}
		else {
			if(!cacheEntry.isValid()) {
				getCacheMap(cacheType).remove(getCacheKey(cacheType, key));
				cacheEntry = new CacheEntryEmpty();
			}
		}
		return cacheEntry;
	}
	
	/**
	 * The map and key prefix come from the entry's own cache type.
	 */
	public synchronized void put(String key,CacheEntry cacheEntry) {
		getCacheMap(cacheEntry.getCacheType()).put(getCacheKey(cacheEntry.getCacheType(), key),cacheEntry);
	}
	
	/**
	 * Returns a list snapshot, so later puts or evictions do not change its size or order.
	 */
	public synchronized Collection<Map.Entry<String,CacheEntry>> getAll(CacheType cacheType) {
		ArrayList<Map.Entry<String,CacheEntry>> mapArrayList = new ArrayList<Map.Entry<String,CacheEntry>>(getCacheMap(cacheType).entrySet());
		return mapArrayList;
	}
	
	public synchronized void cleanupCaches() {
		cleanupCache(getImageMap());
		cleanupCache(getJsonMap());
	}

	public synchronized void wipeoutCaches() {
		// Clearing keeps the access-ordered maps and their size cap.
		jsonMap.clear();
		imageMap.clear();
	}
	
	/**
	 * Removing through the iterator avoids a ConcurrentModificationException while walking the
	 * values.
	 */
	private synchronized void cleanupCache(LinkedHashMap<String, CacheEntry> cache) {
		Collection<CacheEntry> c = cache.values();

		Iterator<CacheEntry> itr = c.iterator();
		while (itr.hasNext()) {
			CacheEntry cacheEntry = itr.next();
			if (!cacheEntry.isValid()) {
				itr.remove();
			}
		}									
	}

	/**
	 * Overwrites the file each time. Errors are logged and not thrown.
	 */
	private void writeCache(String fileName,LinkedHashMap<String, CacheEntry> cache) {
		File cacheFile = new File(context.getCacheDir(), fileName);
		try {
			FileOutputStream fileOut = new FileOutputStream(cacheFile);
			try {
				ObjectOutputStream objOut = new ObjectOutputStream(fileOut);
				objOut.writeObject(cache);
				objOut.close();
			} finally {
				fileOut.close();
			}
		} catch (FileNotFoundException e) {
			Log.e(DebugHelper.getClassMethod(),String.valueOf(e.getMessage()));
		} catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(),String.valueOf(e.getMessage()));
		}
	}

	/**
	 * putAll merges into the live map, overwriting equal keys, and eviction still keeps at most
	 * 100 entries. Read errors are logged and leave the map as it was.
	 */
	private void readCache(String fileName,LinkedHashMap<String, CacheEntry> cache) {
		File cacheFile = new File(context.getCacheDir(), fileName);
		try {
			FileInputStream fileIn = new FileInputStream(cacheFile);
			try {
				ObjectInputStream objIn = new ObjectInputStream(fileIn);
				LinkedHashMap<String, CacheEntry> map = (LinkedHashMap<String, CacheEntry>) objIn.readObject();
				cache.putAll(map);
				objIn.close();
			} finally {
				fileIn.close();
			}
		} catch (FileNotFoundException e) {
			Log.e(DebugHelper.getClassMethod(),String.valueOf(e.getMessage()));
		} catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(),String.valueOf(e.getMessage()));
		} catch (ClassNotFoundException e) {
			Log.e(DebugHelper.getClassMethod(),String.valueOf(e.getMessage()));
		}
	}
	
	/**
	 * Cleans first so invalid entries are not written.
	 */
	public synchronized void saveCaches() {
		cleanupCaches();
		writeCache(CACHE_FILENAME_JSON,jsonMap);
		writeCache(CACHE_FILENAME_IMAGE,imageMap);
	}
	
	/**
	 * Cleaning before the read affects only entries already in memory; loaded entries are checked
	 * later, by get or cleanupCaches.
	 */
	public synchronized void restoreCaches() {
		cleanupCaches();
		readCache(CACHE_FILENAME_JSON,jsonMap);
		readCache(CACHE_FILENAME_IMAGE,imageMap);
	}
	
	private LinkedHashMap<String, CacheEntry> getJsonMap() {
		return jsonMap;
	}

	/**
	 * Image types go to imageMap; every other type shares jsonMap.
	 */
	private LinkedHashMap<String, CacheEntry> getCacheMap(CacheType cacheType) {
		return cacheType.isCacheTypeImage() ? getImageMap() : getJsonMap();
	}

	private LinkedHashMap<String, CacheEntry> getImageMap() {
		return imageMap;
	}
}
