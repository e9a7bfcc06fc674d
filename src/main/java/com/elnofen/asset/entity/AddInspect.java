/*
 * Holds one inspection record: the covered deal ids, the inspecting user, an unusual value with
 * its remark and images, a sendMessage flag, and an optional nested DangerDTO with danger details.
 * All state is plain fields with getters and setters and no checks; the danger flag and the
 * dangerDTO object are set independently, so nothing here keeps them consistent.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class AddInspect {
    /**
     * A primitive long array, unlike the List<Long> that AddBud uses for deal ids; null until set.
     */
    private long[]  dealIds;
    private String inspectUser;
    private String unusual;
    private String unusualRemark;
    /**
     * Primitive booleans default to false, so a flag that was never set cannot be told apart from
     * an explicit false.
     */
    private boolean sendMessage;
    private List<images> unusualImage;
    private boolean danger;
    private DangerDTO dangerDTO;

    public long[] getDealIds() {
        return dealIds;
    }

    public void setDealIds(long[] dealIds) {
        this.dealIds = dealIds;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }

    public String getUnusual() {
        return unusual;
    }

    public void setUnusual(String unusual) {
        this.unusual = unusual;
    }

    public String getUnusualRemark() {
        return unusualRemark;
    }

    public void setUnusualRemark(String unusualRemark) {
        this.unusualRemark = unusualRemark;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(boolean sendMessage) {
        this.sendMessage = sendMessage;
    }

    public List<images> getUnusualImage() {
        return unusualImage;
    }

    public void setUnusualImage(List<images> unusualImage) {
        this.unusualImage = unusualImage;
    }

    public boolean isDanger() {
        return danger;
    }

    public void setDanger(boolean danger) {
        this.danger = danger;
    }

    public DangerDTO getDangerDTO() {
        return dangerDTO;
    }

    public void setDangerDTO(DangerDTO dangerDTO) {
        this.dangerDTO = dangerDTO;
    }

    /**
     * Static nested, so it can be built without an AddInspect instance; it holds the same danger
     * fields as AddBud minus the deal ids and user.
     */
    public static class DangerDTO {
        private List<ErrorTypeSend> dangerTypes;
        private String remark;
        private List<images> dangerImage;
        private List<images> dangerVideo;

        public List<ErrorTypeSend> getDangerTypes() {
            return dangerTypes;
        }

        public void setDangerTypes(List<ErrorTypeSend> dangerTypes) {
            this.dangerTypes = dangerTypes;
        }

        /**
         * getDangerRemark and setDangerRemark map to the field named remark, so property names and
         * field names differ.
         */
        public String getDangerRemark() {
            return remark;
        }

        public void setDangerRemark(String remark) {
            this.remark = remark;
        }

        public List<images> getDangerImage() {
            return dangerImage;
        }

        public void setDangerImage(List<images> dangerImage) {
            this.dangerImage = dangerImage;
        }

        public List<images> getDangerVideo() {
            return dangerVideo;
        }

        public void setDangerVideo(List<images> dangerVideo) {
            this.dangerVideo = dangerVideo;
        }
    }
}
