/*
 * Declares five callbacks: a BaseUser, an integer count, a CollectionBean list, an InspectHistory
 * list, and a record list handed to toRoad.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectList;

import java.util.ArrayList;
import java.util.List;

public interface MineListener {
    void showUser(BaseUser user);

    void showMsg(int size);

    void showCollection(List<CollectionBean> data);

    void show(List<InspectHistory> list);

    /**
     * The parameter is typed as ArrayList rather than List, so callers must pass that concrete
     * class.
     */
    void toRoad(ArrayList<InspectList.RecordsBean> beforeIWantToRoad);
}
