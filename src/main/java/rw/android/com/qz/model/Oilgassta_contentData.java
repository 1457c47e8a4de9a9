/*
 * Read-only tree for one gas station. The station holds a list of oil types. Each type holds its
 * grades with their prices and other values, and each grade holds its pump numbers. Lists may be
 * empty or absent at any level, so callers walk them level by level.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One gas station: its oil types, each with its grades and their pumps (guns).
 */
public class Oilgassta_contentData {

    private String gasName;
    private List<OilPriceListBean> oilPriceList;

    public String getGasName() {
        return gasName;
    }

    public List<OilPriceListBean> getOilPriceList() {
        return oilPriceList;
    }

    public static class OilPriceListBean {

        private String oilType;
        private List<ListBean> list;

        public String getOilType() {
            return oilType;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String oilName;
            /**
             * oilNo is an int, as in Oilgassta_findData.ListBean and OilDetailsyouhaoData, so a
             * grade can be matched across them by number.
             */
            private int oilNo;
            /**
             * Both prices are text, so any comparison between them needs parsing first.
             */
            private String priceYfq;
            private String priceOfficial;
            private String bz_yh;
            private String gj_yh;
            private List<GunNosBean> gunNos;

            public String getOilName() {
                return oilName;
            }

            public int getOilNo() {
                return oilNo;
            }

            public String getPriceYfq() {
                return priceYfq;
            }

            public String getPriceOfficial() {
                return priceOfficial;
            }

            public String getBz_yh() {
                return bz_yh;
            }

            public String getGj_yh() {
                return gj_yh;
            }

            public List<GunNosBean> getGunNos() {
                return gunNos;
            }

            /**
             * Each grade has its own pump list, so the pumps shown change with the chosen grade.
             */
            public static class GunNosBean {

                private int gunNo;

                public int getGunNo() {
                    return gunNo;
                }
            }
        }
    }
}
