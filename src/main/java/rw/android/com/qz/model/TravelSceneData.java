/*
 * Holds three separate lists of NearbyScenicSpotDataBean: points, nearlyPoints and allPoints. Each
 * is set and returned as-is, is null until set, and has no link to the others. The class
 * implements Serializable, but serializing it also requires the list implementations and
 * NearbyScenicSpotDataBean to be serializable.
 */
package rw.android.com.qz.model;

import java.io.Serializable;
import java.util.List;

import rw.android.com.qz.bean.NearbyScenicSpotDataBean;

public class TravelSceneData implements Serializable{
    private List<NearbyScenicSpotDataBean> points;
    private List<NearbyScenicSpotDataBean> nearlyPoints;
    private List<NearbyScenicSpotDataBean> allPoints;
    public List<NearbyScenicSpotDataBean> getNearlyPoints() {
        return nearlyPoints;
    }

    public void setNearlyPoints(List<NearbyScenicSpotDataBean> nearlyPoints) {
        this.nearlyPoints = nearlyPoints;
    }

    public List<NearbyScenicSpotDataBean> getAllPoints() {
        return allPoints;
    }

    public void setAllPoints(List<NearbyScenicSpotDataBean> allPoints) {
        this.allPoints = allPoints;
    }

    public List<NearbyScenicSpotDataBean> getPoints() {
        return points;
    }

    public void setPoints(List<NearbyScenicSpotDataBean> points) {
        this.points = points;
    }
}
