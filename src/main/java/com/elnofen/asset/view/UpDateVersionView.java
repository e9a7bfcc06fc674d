/*
 * Single callback handing the screen the UpdateMsgs entries to list.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.UpdateMsgs;

import java.util.List;

/**
 * View side of UpdateVersionPresentImp.
 */
public interface UpDateVersionView {
    void showData(List<UpdateMsgs> data);
}
