/*
 * Maps member level ids to drawable and color resources, and card level names to a medal icon. Ids
 * are upper-cased before matching, so lowercase input matches too; null and unrecognised ids fall
 * back to the partner icon or color.
 */
package com.pritera.android.microbusiness.util;

import com.pritera.android.microbusiness.R;

public class LevelResources {

    /**
     * Returns a drawable resource id: null and unmatched ids both give ic_partner.
     */
    public static int getLevelIcon(String levelId) {

        if (levelId == null) {
            return R.drawable.ic_partner;
        }

        int levelIconId = R.drawable.ic_partner;
        switch (levelId.toUpperCase()) {
            case "B742AADA-44A5-49A0-A053-E84520BB0835":// 独家经销商——授权
                levelIconId = R.drawable.ic_sole_distributor_authorization;
                break;
            case "07438E7E-AC33-45F5-B1EC-03AC3BE1C4D9": // 独家经销商——特约
                levelIconId = R.drawable.ic_sole_distributor_special;
                break;
            case "06249F0E-D645-4330-B7F8-95225FE7BC48":// 独家经销商——核心
                levelIconId = R.drawable.ic_sole_distributor_core;
                break;
            case "0D04070B-F8DA-4168-952B-E54EEE6880AB":// 独家经销商——普通
                levelIconId = R.drawable.ic_sole_distributor_general;
                break;
            case "43E54225-9C94-4086-8120-F01B6D684EE4":// 城市运营部
                levelIconId = R.drawable.ic_operational_department;
                break;
            case "E8B067EE-EAED-44DD-A934-008316E37A2B":// 合作商
                levelIconId = R.drawable.ic_partner;
                break;
            case "4E3E2973-26CE-47CF-9854-AEF62DF4F3CB":// 核心合作商
                levelIconId = R.drawable.ic_core_partner;
                break;
            // This id shares the default branch, so it gets the same icon as an unknown id.
            case "E3DA7A7F-F5A1-4C40-81EC-06EE7E6E16F2":// 标准会员
            default:
                levelIconId = R.drawable.ic_partner;
                break;
        }
        return levelIconId;
    }

    /**
     * levelId is checked only for null, and the icon comes from levelName; a null levelName with a
     * non-null id throws.
     */
    public static int getCardLevelIcon(String levelId, String levelName) {
        if (levelId == null) {
            return R.drawable.ic_silver;
        }
        int result = R.drawable.ic_silver;
        // The checks run in this order, so a name containing both 金 and 钻 gets the gold icon; a
        // name with none of the three keeps silver.
        if (levelName.contains("金")) {
            result = R.drawable.ic_gold;
        } else if (levelName.contains("银")) {
            result = R.drawable.ic_silver;
        } else if (levelName.contains("钻")) {
            result = R.drawable.ic_diamond;
        }
        return result;
    }

    /**
     * Returns a color resource id, not a color value, so it must be resolved through a context
     * before use.
     */
    public static int getLevelColor(String levelId) {
        if (levelId == null) {
            return R.color.level_partner;
        }
        switch (levelId.toUpperCase()) {
            case "B742AADA-44A5-49A0-A053-E84520BB0835":// 独家经销商——授权
                return R.color.level_sole_distributor_authorization;
            case "07438E7E-AC33-45F5-B1EC-03AC3BE1C4D9": // 独家经销商——特约
                return R.color.level_sole_distributor_special;
            case "06249F0E-D645-4330-B7F8-95225FE7BC48":// 独家经销商——核心
                return R.color.level_sole_distributor_core;
            case "0D04070B-F8DA-4168-952B-E54EEE6880AB":// 独家经销商——普通
                return R.color.level_sole_distributor_general;
            case "43E54225-9C94-4086-8120-F01B6D684EE4":// 城市运营部
                return R.color.level_operational_department;
            case "E8B067EE-EAED-44DD-A934-008316E37A2B":// 合作商
                return R.color.level_partner;
            case "4E3E2973-26CE-47CF-9854-AEF62DF4F3CB":// 核心合作商
                return R.color.level_core_partner;
            // Unlike getLevelIcon, this id has its own color rather than the default.
            case "E3DA7A7F-F5A1-4C40-81EC-06EE7E6E16F2":// 标准会员
                return R.color.level_stander;
            default:
                return R.color.level_partner;
        }
    }
}
