/*
 * Declares void requests to load by container id and to fetch a person by id.
 */
package com.elnofen.asset.present;

public interface RentMsgPresent {
    void getData(String container_id);

    void getPerson(String id);
}
