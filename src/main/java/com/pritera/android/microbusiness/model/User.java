/*
 * Profile model with personal, contact, rank and level fields plus a user type and order stats.
 * Four of the fields also have getters and setters, and equality falls back to comparing ids.
 */
package com.pritera.android.microbusiness.model;

/**
 * Model User
 */
public class User extends BaseModel {

	/**
	 * 真实姓名
	 */
	public String trueName;

	/**
	 * 昵称
	 */
	public String nickName;

	/**
	 * 头像
	 */
	public String head;

	/**
	 * 积分
	 */
	public String credit;

	/**
	 * 职级名称
	 */
	public String levelName;

	/**
	 * 等级序列
	 */
	public int levelIndex;

	/**
	 * 下一等级名称
	 */
	public String nextLevelName;

	/**
	 * 比下一等级积分差值
	 */
	public long nextCredit;
	/**
	 * 职级id
	 */
	public String levelId;

	public int rank;

	/**
	 * 性別
	 */
	public int male;

	/**
	 * 邮箱
	 */
	public String email;

	/**
	 * 电话
	 */
	public String phone;

	/**
	 * 微信号
	 */
	public String wechat;

	/**
	 * qq
	 */
	public String qq;

	/**
	 * 身份证号
	 */
	public String idCard;

	public UserType type;

	public OrderStat orderStat;

	public String getEmail() {
		return email;
	}

	public int getMale() {
		return male;
	}

	public String getPhone() {
		return phone;
	}

	public String getTrueName() {
		return trueName;
	}

	/**
	 * Asks BaseModel's equals first; only if that says no and o is a User are the inherited ids
	 * compared, so two Users with id "7" are equal even when every other field differs. The other
	 * user's id must not be null, since equals is called on it.
	 */
	@Override
	public boolean equals(Object o) {
		boolean ret = super.equals(o);
		if (!ret) {
			if (o instanceof User) {
				User other = (User) o;
				ret = other != null && other.id.equals(this.id);
			}
		}
		return ret;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMale(int male) {
		this.male = male;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
}
