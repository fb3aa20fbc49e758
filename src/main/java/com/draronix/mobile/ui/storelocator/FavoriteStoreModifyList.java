/*
 * A serializable response object whose only content is a list of its own type; the no-argument
 * constructor starts with an empty list.
 */
package com.draronix.mobile.ui.storelocator;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavoriteStoreModifyList extends BaseJSON implements Serializable {

    private static final long serialVersionUID = -5585279638027400816L;
    /**
     * This initial list is replaced by whichever constructor runs.
     */
    private List<FavoriteStoreModifyList> favoriteStoreModifyList = new ArrayList<FavoriteStoreModifyList>();

    public FavoriteStoreModifyList(
            List<FavoriteStoreModifyList> favoriteStoreModifyList) {
        this.favoriteStoreModifyList = favoriteStoreModifyList;
    }

    public FavoriteStoreModifyList() {
        this(new ArrayList<FavoriteStoreModifyList>());
    }

    public List<FavoriteStoreModifyList> getFavoriteStoreModifyList() {
        return favoriteStoreModifyList;
    }

    public void setFavoriteStoreModifyList(List<FavoriteStoreModifyList> favoriteStoreModifyList) {
        this.favoriteStoreModifyList = favoriteStoreModifyList;
    }

}
