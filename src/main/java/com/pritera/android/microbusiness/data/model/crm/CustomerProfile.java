/*
 * Serializable customer profile statistics in three breakdowns: by province with nested per-city
 * lists, by gender and by age range. Each entry carries a count and a percent string, and the
 * gender entries can print themselves.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class CustomerProfile implements Serializable {

    public List<ProvinceStatList> provinceStatList;
    public List<SexStatList> sexStatList;
    public List<AgeRangeStatList> ageRangeStatList;

    public static class ProvinceStatList implements Serializable {

        public String province;
        public int count;
        public String percent;

        public List<CityStatList> cityStatList;

        public static class CityStatList implements Serializable {

            public String city;
            public int count;
            public String percent;
        }
    }

    public static class SexStatList implements Serializable {

        public int count;
        public String genderDesc;
        public String percent;

        /**
         * Joins the fields with the person unit, so genderDesc "女", count 3 and percent "30%" give
         * "女 3人， 30%". The percent string is used exactly as given.
         */
        @Override
        public String toString() {
            return genderDesc + " " + count + "人， " + percent;
        }
    }

    public static class AgeRangeStatList implements Serializable {

        public String ageRangeDesc;
        public int count;
        public String percent;
    }
}
