/*
 * Models question-and-answer data on three levels: a CmsProfile header, a list of OneQuestion
 * entries, and one separate OneQuestion. Each OneQuestion holds one Bean as its question and a
 * list of Beans as its answers, so questions and answers share one record type and differ only in
 * where they sit and in their type and state values. All setters store the given reference, so
 * lists are shared with whoever passed them in, and any field left unset is null or 0.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;
import java.util.List;

public final class QA implements Serializable {
    private CmsProfile cmsProfile;
    /**
     * allQuestion and oneQuestion are set separately, and nothing ties oneQuestion to an element
     * of the list.
     */
    private List<OneQuestion> allQuestion;
    private OneQuestion oneQuestion;

    public final CmsProfile getCmsProfile() {
        return this.cmsProfile;
    }

    public final void setCmsProfile(CmsProfile cmsProfile) {
        this.cmsProfile = cmsProfile;
    }

    public final OneQuestion getOneQuestion() {
        return this.oneQuestion;
    }

    public final void setOneQuestion(OneQuestion oneQuestion) {
        this.oneQuestion = oneQuestion;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object's
     * data.
     */
    public final List<OneQuestion> getAllQuestion() {
        return this.allQuestion;
    }

    public final void setAllQuestion(List<OneQuestion> allQuestion) {
        this.allQuestion = allQuestion;
    }

    public static final class OneQuestion implements Serializable {
        /**
         * count is stored as given and not computed from answers, so it can differ from
         * answers.size(), for example a count of 5 with a list of two.
         */
        private int count;
        private List<Bean> answers;
        private Bean question;

        /**
         * One post record with author fields, content, two timestamps as strings and three ints.
         * id, type and state read as 0 when unset, so a 0 cannot tell an unset id from a real one.
         */
        public static final class Bean implements Serializable {
            private int type;
            /**
             * createDt and updateDt are raw strings, so ordering Beans by time needs parsing
             * rather than string comparison, unless every value shares one fixed format.
             */
            private String createDt;
            private String content;
            private String memberPhone;
            private String memberId;
            private String memberName;
            private String headImg;
            private int id;
            /**
             * productId is a string while id is an int, so the two kinds of key are not
             * interchangeable.
             */
            private String productId;
            private String updateDt;
            private int state;

            public final int getType() {
                return this.type;
            }

            public final void setType(int type) {
                this.type = type;
            }

            public final String getCreateDt() {
                return this.createDt;
            }

            public final void setCreateDt(String createDt) {
                this.createDt = createDt;
            }

            public final String getContent() {
                return this.content;
            }

            public final void setContent(String content) {
                this.content = content;
            }

            public final String getMemberPhone() {
                return this.memberPhone;
            }

            public final void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public final String getMemberId() {
                return this.memberId;
            }

            public final void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public final String getMemberName() {
                return this.memberName;
            }

            public final void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public final String getHeadImg() {
                return this.headImg;
            }

            public final void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public final int getId() {
                return this.id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final String getProductId() {
                return this.productId;
            }

            public final void setProductId(String productId) {
                this.productId = productId;
            }

            public final String getUpdateDt() {
                return this.updateDt;
            }

            public final void setUpdateDt(String updateDt) {
                this.updateDt = updateDt;
            }

            public final int getState() {
                return this.state;
            }

            public final void setState(int state) {
                this.state = state;
            }
        }

        public final Bean getQuestion() {
            return this.question;
        }

        public final void setQuestion(Bean bean) {
            this.question = bean;
        }

        /**
         * Returns the list instance passed to setAnswers, or null if setAnswers was never called.
         */
        public final List<Bean> getAnswers() {
            return this.answers;
        }

        public final void setAnswers(List<Bean> answers) {
            this.answers = answers;
        }

        public final int getCount() {
            return this.count;
        }

        public final void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * A header record with its own int id and type, two image URLs and a detail string. Its fields
     * are independent of the question data.
     */
    public static final class CmsProfile implements Serializable {
        private String bgImgUrl;
        private String detail;
        private String headImgUrl;
        private int type;
        private int id;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getBgImgUrl() {
            return this.bgImgUrl;
        }

        public final void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public final int getType() {
            return this.type;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final void setDetail(String detail) {
            this.detail = detail;
        }

        public final String getHeadImgUrl() {
            return this.headImgUrl;
        }

        public final void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
    }
}
