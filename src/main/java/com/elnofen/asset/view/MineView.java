/*
 * Callbacks filling the personal tab. They deliver the BaseUser, a message count, the user's
 * collections and inspection history. toRoad receives the inspection records as an ArrayList
 * rather than a plain List.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectList;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of MinePresentImpl.
 */
public interface MineView {
    void showUser(BaseUser user);

    void showMsg(int size);

    void showCollection(List<CollectionBean> data);

    void show(List<InspectHistory> list);

    void toRoad(ArrayList<InspectList.RecordsBean> list);
}
