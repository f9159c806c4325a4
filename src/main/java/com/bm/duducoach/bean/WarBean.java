/*
 * Holds one paged response as plain mutable fields. WarBean carries paging counters and status
 * text plus a DataBean, which holds one TeacherBean (with its nested AttachmentBean) and a list of
 * ReOrderBean entries. Every scalar value at every level is a String, and no method parses, checks
 * or converts anything. Each getter returns its field as stored and each setter overwrites it. No
 * constructor sets anything, so every field starts null and stays null until its setter runs, and
 * callers walking down from WarBean must null-check each level.
 */
package com.bm.duducoach.bean;

import java.util.List;

/**
 * Top of the nesting. No constructor is declared, so only the implicit no-argument one exists and
 * an instance is filled field by field through setters, in any order, since no field depends on
 * another.
 */
public class WarBean {

    /**
     * Kept as a String, so counting needs parsing first: Integer.parseInt("25") gives 25, while a
     * null or empty value makes parseInt throw NumberFormatException.
     */
    private String recordsTotal;//总条数
    /**
     * Same String form as recordsTotal. Nothing in this class computes pageCount from this and
     * recordsTotal, so 25 records at size 10 yields 3 pages only if the caller parses both and
     * rounds up itself.
     */
    private String pageSize;//分页长度
    /**
     * Not checked against pageCount; a currentPage of "5" with a pageCount of "3" is stored as
     * given.
     */
    private String currentPage;//分页页码
    /**
     * Stored independently of recordsTotal and pageSize; calling one of their setters never
     * updates this value.
     */
    private String pageCount;//总页码
    /**
     * Free text that no method compares to any expected value, so deciding success from status,
     * error or msg is left to the caller.
     */
    private String status;
    /**
     * Held apart from status and msg; all three can be set at once and none of the setters clears
     * another.
     */
    private String error;
    private String msg;
    /**
     * A String that sits beside the typed data field; the two are not linked, so filling one
     * leaves the other null.
     */
    private String pageData;
    /**
     * The only path to the teacher and order records. It is null until setData runs, so
     * getData().getTeacher() throws NullPointerException on an unfilled WarBean.
     */
    private DataBean data;

    public String getRecordsTotal() {
        return recordsTotal;
    }

    /**
     * Like every setter in this file, assigns with no check: null, an empty string or a
     * non-numeric value are all accepted.
     */
    public void setRecordsTotal(String recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored String; moving to the next page means parsing it, e.g. "2" becomes 2 and
     * then 3, and writing it back with setCurrentPage("3").
     */
    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the raw String; no part of this class turns it into a DataBean.
     */
    public String getPageData() {
        return pageData;
    }

    public void setPageData(String pageData) {
        this.pageData = pageData;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean instance that was set, not a copy, so changes made through it show
     * up in this WarBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; the previous teacher and order list are no longer
     * reachable through this WarBean afterwards.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so new WarBean.DataBean() works without a WarBean instance. It groups
     * one teacher with a list of orders and enforces no link between them, such as matching ids.
     */
    public static class DataBean {
        /**
         * A single TeacherBean, not a list; null until set.
         */
        private TeacherBean teacher;
        /**
         * Declared as the List interface, so any List implementation can be stored. The field may
         * be null, empty or hold the same entry twice, and nothing here tells these cases apart.
         */
        private List<ReOrderBean> reOrder;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * Hands out the stored list itself, so adding or removing through it changes this
         * DataBean's contents. A null list makes a for-each over the result throw
         * NullPointerException.
         */
        public List<ReOrderBean> getReOrder() {
            return reOrder;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible here too.
         */
        public void setReOrder(List<ReOrderBean> reOrder) {
            this.reOrder = reOrder;
        }

        /**
         * Static nested class whose fields are all Strings except attachment. equals and hashCode
         * are not overridden, so two TeacherBeans with identical values compare unequal unless
         * they are the same object.
         */
        public static class TeacherBean {
            /**
             * Stored separately from the attachment's teacher_id; nothing checks that the two
             * match.
             */
            private String id;
            private String teaNo;
            private String teaName;
            private String carCard;
            /**
             * carType and carTypeValue are two separate fields with their own accessors; setting
             * one leaves the other as it was.
             */
            private String carType;
            private String carTypeValue;
            /**
             * result and resultValue form another independent pair; neither setter touches the
             * other field.
             */
            private String result;
            private String resultValue;
            /**
             * A String, so ordering by it as text misorders values: "9".compareTo("10") is
             * positive, placing 9 after 10.
             */
            private String teaAge;
            private String goodRat;
            /**
             * Independent of goodRat; no method derives one from the other.
             */
            private String goodRatHalf;
            private String score;
            private String orderNum;
            private String phone;
            /**
             * attaStatus and attaStatusValue are independent, as are testStatus and
             * testStatusValue below; each setter writes only its own field.
             */
            private String attaStatus;
            private String attaStatusValue;
            private String testStatus;
            private String testStatusValue;
            private String cardNo;
            /**
             * jiesuanAmount, tixianAmount and totalAmount are three separate Strings. No sum
             * happens here, so totalAmount is not recomputed when the other two change, and adding
             * them as text concatenates: "1" + "2" is "12".
             */
            private String jiesuanAmount;
            private String tixianAmount;
            private String totalAmount;
            /**
             * createdate and createdateDesc are set separately and updating one does not refresh
             * the other; the same holds for updatedate and updatedateDesc.
             */
            private String createdate;
            private String createdateDesc;
            private String updatedateDesc;
            private String updatedate;
            private String creator;
            private String updator;
            private String comments;
            /**
             * A flag-like name with a String type. No boolean conversion happens here, and
             * Boolean.parseBoolean("1") returns false, so callers must know the stored form before
             * converting. The same applies to isCollect, isflag and isDisable.
             */
            private String isDraw;
            private String passwords;
            private String registerId;
            private String carName;
            private String carUrl;
            private String carDesc;
            private String isCollect;
            private String studentId;
            private String stuNo;
            private String operDateText;
            private String isflag;
            private String attachId;
            /**
             * headName and headUrl are separate from the attachment's head_name and head_url; this
             * class copies nothing between them.
             */
            private String headName;
            private String headUrl;
            private String orderId;
            private String platForm;
            /**
             * Text like every field. Double.parseDouble("116.4") gives 116.4, while a null value
             * makes it throw NullPointerException; latit behaves the same.
             */
            private String longit;
            private String latit;
            /**
             * Text ordering differs from numeric ordering: "10".compareTo("2") is negative, so
             * sorting by this String puts 10 before 2.
             */
            private String sort;
            private String isDisable;
            /**
             * The only nested object in TeacherBean. It is null until setAttachment runs, so
             * getAttachment().getHead_url() throws NullPointerException on an unfilled teacher.
             */
            private AttachmentBean attachment;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTeaNo() {
                return teaNo;
            }

            public void setTeaNo(String teaNo) {
                this.teaNo = teaNo;
            }

            public String getTeaName() {
                return teaName;
            }

            public void setTeaName(String teaName) {
                this.teaName = teaName;
            }

            public String getCarCard() {
                return carCard;
            }

            public void setCarCard(String carCard) {
                this.carCard = carCard;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarTypeValue() {
                return carTypeValue;
            }

            public void setCarTypeValue(String carTypeValue) {
                this.carTypeValue = carTypeValue;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getResultValue() {
                return resultValue;
            }

            public void setResultValue(String resultValue) {
                this.resultValue = resultValue;
            }

            public String getTeaAge() {
                return teaAge;
            }

            public void setTeaAge(String teaAge) {
                this.teaAge = teaAge;
            }

            public String getGoodRat() {
                return goodRat;
            }

            public void setGoodRat(String goodRat) {
                this.goodRat = goodRat;
            }

            public String getGoodRatHalf() {
                return goodRatHalf;
            }

            public void setGoodRatHalf(String goodRatHalf) {
                this.goodRatHalf = goodRatHalf;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAttaStatus() {
                return attaStatus;
            }

            public void setAttaStatus(String attaStatus) {
                this.attaStatus = attaStatus;
            }

            public String getAttaStatusValue() {
                return attaStatusValue;
            }

            public void setAttaStatusValue(String attaStatusValue) {
                this.attaStatusValue = attaStatusValue;
            }

            public String getTestStatus() {
                return testStatus;
            }

            public void setTestStatus(String testStatus) {
                this.testStatus = testStatus;
            }

            public String getTestStatusValue() {
                return testStatusValue;
            }

            public void setTestStatusValue(String testStatusValue) {
                this.testStatusValue = testStatusValue;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getJiesuanAmount() {
                return jiesuanAmount;
            }

            public void setJiesuanAmount(String jiesuanAmount) {
                this.jiesuanAmount = jiesuanAmount;
            }

            public String getTixianAmount() {
                return tixianAmount;
            }

            public void setTixianAmount(String tixianAmount) {
                this.tixianAmount = tixianAmount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getCreatedateDesc() {
                return createdateDesc;
            }

            public void setCreatedateDesc(String createdateDesc) {
                this.createdateDesc = createdateDesc;
            }

            public String getUpdatedateDesc() {
                return updatedateDesc;
            }

            public void setUpdatedateDesc(String updatedateDesc) {
                this.updatedateDesc = updatedateDesc;
            }

            public String getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(String updatedate) {
                this.updatedate = updatedate;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getUpdator() {
                return updator;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getIsDraw() {
                return isDraw;
            }

            public void setIsDraw(String isDraw) {
                this.isDraw = isDraw;
            }

            public String getPasswords() {
                return passwords;
            }

            public void setPasswords(String passwords) {
                this.passwords = passwords;
            }

            public String getRegisterId() {
                return registerId;
            }

            public void setRegisterId(String registerId) {
                this.registerId = registerId;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getCarUrl() {
                return carUrl;
            }

            public void setCarUrl(String carUrl) {
                this.carUrl = carUrl;
            }

            public String getCarDesc() {
                return carDesc;
            }

            public void setCarDesc(String carDesc) {
                this.carDesc = carDesc;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStuNo() {
                return stuNo;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }

            public String getOperDateText() {
                return operDateText;
            }

            public void setOperDateText(String operDateText) {
                this.operDateText = operDateText;
            }

            public String getIsflag() {
                return isflag;
            }

            public void setIsflag(String isflag) {
                this.isflag = isflag;
            }

            public String getAttachId() {
                return attachId;
            }

            public void setAttachId(String attachId) {
                this.attachId = attachId;
            }

            public String getHeadName() {
                return headName;
            }

            public void setHeadName(String headName) {
                this.headName = headName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPlatForm() {
                return platForm;
            }

            public void setPlatForm(String platForm) {
                this.platForm = platForm;
            }

            public String getLongit() {
                return longit;
            }

            public void setLongit(String longit) {
                this.longit = longit;
            }

            public String getLatit() {
                return latit;
            }

            public void setLatit(String latit) {
                this.latit = latit;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getIsDisable() {
                return isDisable;
            }

            public void setIsDisable(String isDisable) {
                this.isDisable = isDisable;
            }

            /**
             * Returns the stored instance, not a copy; edits through it change this teacher's
             * attachment.
             */
            public AttachmentBean getAttachment() {
                return attachment;
            }

            public void setAttachment(AttachmentBean attachment) {
                this.attachment = attachment;
            }

            /**
             * Static nested class, reached as WarBean.DataBean.TeacherBean.AttachmentBean. Its
             * fields use underscore names and its accessors keep them, e.g. head_url pairs with
             * getHead_url and setHead_url.
             */
            public static class AttachmentBean {
                private String id;
                /**
                 * Not tied to the enclosing TeacherBean's id; an AttachmentBean can be stored
                 * under a teacher whose id differs.
                 */
                private String teacher_id;
                private String head_desc;
                private String head_name;
                private String head_url;
                private String idCard_desc;
                private String idCard_No;
                private String idFile_name;
                private String idFile_url;
                /**
                 * The _back fields are separate from their counterparts without the suffix; no
                 * accessor sets both at once.
                 */
                private String idCard_desc_back;
                private String idFile_name_back;
                private String idFile_url_back;
                /**
                 * Each desc, name and url group below is a set of independent Strings, with no
                 * check that a url is present when a name is.
                 */
                private String temp_desc;
                private String temp_No;
                private String temp_name;
                private String temp_url;
                private String cert_desc;
                private String cert_name;
                private String cert_url;
                private String car_desc;
                private String car_name;
                private String car_url;
                /**
                 * These four fields are distinct from the TeacherBean fields of the same names;
                 * setting TeacherBean's createdate does not touch this one.
                 */
                private String createdate;
                private String updatedate;
                private String creator;
                private String updator;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTeacher_id() {
                    return teacher_id;
                }

                public void setTeacher_id(String teacher_id) {
                    this.teacher_id = teacher_id;
                }

                public String getHead_desc() {
                    return head_desc;
                }

                public void setHead_desc(String head_desc) {
                    this.head_desc = head_desc;
                }

                public String getHead_name() {
                    return head_name;
                }

                public void setHead_name(String head_name) {
                    this.head_name = head_name;
                }

                public String getHead_url() {
                    return head_url;
                }

                public void setHead_url(String head_url) {
                    this.head_url = head_url;
                }

                public String getIdCard_desc() {
                    return idCard_desc;
                }

                public void setIdCard_desc(String idCard_desc) {
                    this.idCard_desc = idCard_desc;
                }

                public String getIdCard_No() {
                    return idCard_No;
                }

                public void setIdCard_No(String idCard_No) {
                    this.idCard_No = idCard_No;
                }

                public String getIdFile_name() {
                    return idFile_name;
                }

                public void setIdFile_name(String idFile_name) {
                    this.idFile_name = idFile_name;
                }

                public String getIdFile_url() {
                    return idFile_url;
                }

                public void setIdFile_url(String idFile_url) {
                    this.idFile_url = idFile_url;
                }

                public String getIdCard_desc_back() {
                    return idCard_desc_back;
                }

                public void setIdCard_desc_back(String idCard_desc_back) {
                    this.idCard_desc_back = idCard_desc_back;
                }

                public String getIdFile_name_back() {
                    return idFile_name_back;
                }

                public void setIdFile_name_back(String idFile_name_back) {
                    this.idFile_name_back = idFile_name_back;
                }

                public String getIdFile_url_back() {
                    return idFile_url_back;
                }

                public void setIdFile_url_back(String idFile_url_back) {
                    this.idFile_url_back = idFile_url_back;
                }

                public String getTemp_desc() {
                    return temp_desc;
                }

                public void setTemp_desc(String temp_desc) {
                    this.temp_desc = temp_desc;
                }

                public String getTemp_No() {
                    return temp_No;
                }

                public void setTemp_No(String temp_No) {
                    this.temp_No = temp_No;
                }

                public String getTemp_name() {
                    return temp_name;
                }

                public void setTemp_name(String temp_name) {
                    this.temp_name = temp_name;
                }

                public String getTemp_url() {
                    return temp_url;
                }

                public void setTemp_url(String temp_url) {
                    this.temp_url = temp_url;
                }

                public String getCert_desc() {
                    return cert_desc;
                }

                public void setCert_desc(String cert_desc) {
                    this.cert_desc = cert_desc;
                }

                public String getCert_name() {
                    return cert_name;
                }

                public void setCert_name(String cert_name) {
                    this.cert_name = cert_name;
                }

                public String getCert_url() {
                    return cert_url;
                }

                public void setCert_url(String cert_url) {
                    this.cert_url = cert_url;
                }

                public String getCar_desc() {
                    return car_desc;
                }

                public void setCar_desc(String car_desc) {
                    this.car_desc = car_desc;
                }

                public String getCar_name() {
                    return car_name;
                }

                public void setCar_name(String car_name) {
                    this.car_name = car_name;
                }

                public String getCar_url() {
                    return car_url;
                }

                public void setCar_url(String car_url) {
                    this.car_url = car_url;
                }

                public String getCreatedate() {
                    return createdate;
                }

                public void setCreatedate(String createdate) {
                    this.createdate = createdate;
                }

                public String getUpdatedate() {
                    return updatedate;
                }

                public void setUpdatedate(String updatedate) {
                    this.updatedate = updatedate;
                }

                public String getCreator() {
                    return creator;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public String getUpdator() {
                    return updator;
                }

                public void setUpdator(String updator) {
                    this.updator = updator;
                }
            }
        }

        /**
         * One entry of DataBean's reOrder list. It keeps Object's equals, so List.contains or
         * indexOf on that list finds an entry only by identity, not by an equal orderNo or id.
         */
        public static class ReOrderBean {
            /**
             * id and orderNo are separate Strings, and nothing here keeps either unique across the
             * list.
             */
            private String id;
            private String orderNo;
            /**
             * submitdate and submitdatedesc are written by separate setters; changing one leaves
             * the other stale.
             */
            private String submitdate;
            private String submitdatedesc;
            /**
             * Separate from TeacherBean's studentId, which lives in another class and differs in
             * case; nothing links the two.
             */
            private String studentid;
            private String subjects;
            private String isEscorted;
            private String startAdd;
            /**
             * orderStatus has several text companions (statusSub, teaStatus, orderStatusDesc,
             * orderStatusType, orderStatusStuDesc, orderStatusTeaDesc). None is derived from it,
             * so a caller that changes the status must set each companion it relies on.
             */
            private String orderStatus;
            private String statusSub;
            private String teaStatus;
            /**
             * testTime and testTimeText are independent; nothing formats one into the other.
             */
            private String testTime;
            private String testAdd;
            /**
             * operDate, operDateText, operDateTexts, operDateTime and operDateStr are five
             * separate Strings; updating one leaves the rest untouched.
             */
            private String operDate;
            private String operDateText;
            private String operDateTexts;
            /**
             * Not ordered or validated against enddate; an enddate earlier than startdate is
             * stored as given, and comparing them needs parsing with a known format.
             */
            private String startdate;
            private String enddate;
            private String teacherid;
            /**
             * attuaDate, attuaStart and attuaEnd, plus attuaDateText and attuaDateStr further
             * down, are independent; none is computed from another.
             */
            private String attuaDate;
            private String attuaStart;
            private String attuaEnd;
            /**
             * lengths and lengthStr are separate; setting one does not fill the other.
             */
            private String lengths;
            /**
             * amount, amountSum and settleAmount are separate Strings. No sum or settlement is
             * computed here, so amountSum does not change when amount does.
             */
            private String amount;
            /**
             * Flag-like String fields such as isCard, isRead, isVip, isSubmit, isSend, isRate and
             * isDel are stored verbatim, and nothing here converts them to boolean.
             */
            private String isCard;
            private String carDesc;
            private String comments;
            private String orderType;
            private String isRead;
            private String reason;
            private String createdate;
            private String updatedate;
            private String creator;
            private String updator;
            private String registerId;
            private String stuNo;
            private String teaNo;
            /**
             * Separate from platForm further down, with its own getPlatorm and setPlatorm; a value
             * set through one is not returned by the other.
             */
            private String platorm;
            private String subjectDesc;
            private String orderStatusDesc;
            private String orderTypeDesc;
            private String isEscortedDesc;
            private String stuName;
            private String teaName;
            private String testTimeText;
            private String isVip;
            private String orderStatusType;
            private String attuaDateText;
            private String teaComments;
            private String attuaDateStr;
            private String lengthStr;
            private String discous;
            private String commentsDis;
            private String isSubmit;
            private String url;
            /**
             * phone and stuPhone are distinct fields; setting either leaves the other unchanged.
             */
            private String phone;
            private String isSend;
            private String platForm;
            private String body;
            private String subject;
            private String invoice;
            private String isflag;
            private String restTime;
            private String stuPhone;
            private String carNo;
            private String examResult;
            private String endTime;
            private String amountSum;
            private String settleAmount;
            private String isRate;
            /**
             * Text like every field; Double.parseDouble on it throws NumberFormatException for
             * non-numeric text and NullPointerException for null. The same holds for startLatit.
             */
            private String startLongit;
            private String startLatit;
            private String operDateTime;
            private String operDateStr;
            private String operStatus;
            private String operStatusStr;
            private String headUrl;
            private String carType;
            private String isDel;
            /**
             * Sorted as text, "10" comes before "2", so numeric ordering needs parsing first.
             */
            private String sort;
            private String orderStatusStuDesc;
            private String orderStatusTeaDesc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSubmitdate() {
                return submitdate;
            }

            public void setSubmitdate(String submitdate) {
                this.submitdate = submitdate;
            }

            public String getSubmitdatedesc() {
                return submitdatedesc;
            }

            public void setSubmitdatedesc(String submitdatedesc) {
                this.submitdatedesc = submitdatedesc;
            }

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public String getSubjects() {
                return subjects;
            }

            public void setSubjects(String subjects) {
                this.subjects = subjects;
            }

            public String getIsEscorted() {
                return isEscorted;
            }

            public void setIsEscorted(String isEscorted) {
                this.isEscorted = isEscorted;
            }

            public String getStartAdd() {
                return startAdd;
            }

            public void setStartAdd(String startAdd) {
                this.startAdd = startAdd;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getStatusSub() {
                return statusSub;
            }

            public void setStatusSub(String statusSub) {
                this.statusSub = statusSub;
            }

            public String getTeaStatus() {
                return teaStatus;
            }

            public void setTeaStatus(String teaStatus) {
                this.teaStatus = teaStatus;
            }

            public String getTestTime() {
                return testTime;
            }

            public void setTestTime(String testTime) {
                this.testTime = testTime;
            }

            public String getTestAdd() {
                return testAdd;
            }

            public void setTestAdd(String testAdd) {
                this.testAdd = testAdd;
            }

            public String getOperDate() {
                return operDate;
            }

            public void setOperDate(String operDate) {
                this.operDate = operDate;
            }

            public String getOperDateText() {
                return operDateText;
            }

            public void setOperDateText(String operDateText) {
                this.operDateText = operDateText;
            }

            public String getOperDateTexts() {
                return operDateTexts;
            }

            public void setOperDateTexts(String operDateTexts) {
                this.operDateTexts = operDateTexts;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public String getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(String teacherid) {
                this.teacherid = teacherid;
            }

            public String getAttuaDate() {
                return attuaDate;
            }

            public void setAttuaDate(String attuaDate) {
                this.attuaDate = attuaDate;
            }

            public String getAttuaStart() {
                return attuaStart;
            }

            public void setAttuaStart(String attuaStart) {
                this.attuaStart = attuaStart;
            }

            public String getAttuaEnd() {
                return attuaEnd;
            }

            public void setAttuaEnd(String attuaEnd) {
                this.attuaEnd = attuaEnd;
            }

            public String getLengths() {
                return lengths;
            }

            public void setLengths(String lengths) {
                this.lengths = lengths;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getIsCard() {
                return isCard;
            }

            public void setIsCard(String isCard) {
                this.isCard = isCard;
            }

            public String getCarDesc() {
                return carDesc;
            }

            public void setCarDesc(String carDesc) {
                this.carDesc = carDesc;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(String updatedate) {
                this.updatedate = updatedate;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getUpdator() {
                return updator;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

            public String getRegisterId() {
                return registerId;
            }

            public void setRegisterId(String registerId) {
                this.registerId = registerId;
            }

            public String getStuNo() {
                return stuNo;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }

            public String getTeaNo() {
                return teaNo;
            }

            public void setTeaNo(String teaNo) {
                this.teaNo = teaNo;
            }

            /**
             * Reads platorm only; the platForm field has its own getter, getPlatForm.
             */
            public String getPlatorm() {
                return platorm;
            }

            public void setPlatorm(String platorm) {
                this.platorm = platorm;
            }

            public String getSubjectDesc() {
                return subjectDesc;
            }

            public void setSubjectDesc(String subjectDesc) {
                this.subjectDesc = subjectDesc;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public void setOrderStatusDesc(String orderStatusDesc) {
                this.orderStatusDesc = orderStatusDesc;
            }

            public String getOrderTypeDesc() {
                return orderTypeDesc;
            }

            public void setOrderTypeDesc(String orderTypeDesc) {
                this.orderTypeDesc = orderTypeDesc;
            }

            public String getIsEscortedDesc() {
                return isEscortedDesc;
            }

            public void setIsEscortedDesc(String isEscortedDesc) {
                this.isEscortedDesc = isEscortedDesc;
            }

            public String getStuName() {
                return stuName;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public String getTeaName() {
                return teaName;
            }

            public void setTeaName(String teaName) {
                this.teaName = teaName;
            }

            public String getTestTimeText() {
                return testTimeText;
            }

            public void setTestTimeText(String testTimeText) {
                this.testTimeText = testTimeText;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getOrderStatusType() {
                return orderStatusType;
            }

            public void setOrderStatusType(String orderStatusType) {
                this.orderStatusType = orderStatusType;
            }

            public String getAttuaDateText() {
                return attuaDateText;
            }

            public void setAttuaDateText(String attuaDateText) {
                this.attuaDateText = attuaDateText;
            }

            public String getTeaComments() {
                return teaComments;
            }

            public void setTeaComments(String teaComments) {
                this.teaComments = teaComments;
            }

            public String getAttuaDateStr() {
                return attuaDateStr;
            }

            public void setAttuaDateStr(String attuaDateStr) {
                this.attuaDateStr = attuaDateStr;
            }

            public String getLengthStr() {
                return lengthStr;
            }

            public void setLengthStr(String lengthStr) {
                this.lengthStr = lengthStr;
            }

            public String getDiscous() {
                return discous;
            }

            public void setDiscous(String discous) {
                this.discous = discous;
            }

            public String getCommentsDis() {
                return commentsDis;
            }

            public void setCommentsDis(String commentsDis) {
                this.commentsDis = commentsDis;
            }

            public String getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(String isSubmit) {
                this.isSubmit = isSubmit;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIsSend() {
                return isSend;
            }

            public void setIsSend(String isSend) {
                this.isSend = isSend;
            }

            /**
             * Reads platForm only, independent of getPlatorm.
             */
            public String getPlatForm() {
                return platForm;
            }

            public void setPlatForm(String platForm) {
                this.platForm = platForm;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getInvoice() {
                return invoice;
            }

            public void setInvoice(String invoice) {
                this.invoice = invoice;
            }

            public String getIsflag() {
                return isflag;
            }

            public void setIsflag(String isflag) {
                this.isflag = isflag;
            }

            public String getRestTime() {
                return restTime;
            }

            public void setRestTime(String restTime) {
                this.restTime = restTime;
            }

            public String getStuPhone() {
                return stuPhone;
            }

            public void setStuPhone(String stuPhone) {
                this.stuPhone = stuPhone;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getExamResult() {
                return examResult;
            }

            public void setExamResult(String examResult) {
                this.examResult = examResult;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAmountSum() {
                return amountSum;
            }

            public void setAmountSum(String amountSum) {
                this.amountSum = amountSum;
            }

            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            public String getIsRate() {
                return isRate;
            }

            public void setIsRate(String isRate) {
                this.isRate = isRate;
            }

            public String getStartLongit() {
                return startLongit;
            }

            public void setStartLongit(String startLongit) {
                this.startLongit = startLongit;
            }

            public String getStartLatit() {
                return startLatit;
            }

            public void setStartLatit(String startLatit) {
                this.startLatit = startLatit;
            }

            public String getOperDateTime() {
                return operDateTime;
            }

            public void setOperDateTime(String operDateTime) {
                this.operDateTime = operDateTime;
            }

            public String getOperDateStr() {
                return operDateStr;
            }

            public void setOperDateStr(String operDateStr) {
                this.operDateStr = operDateStr;
            }

            public String getOperStatus() {
                return operStatus;
            }

            public void setOperStatus(String operStatus) {
                this.operStatus = operStatus;
            }

            public String getOperStatusStr() {
                return operStatusStr;
            }

            public void setOperStatusStr(String operStatusStr) {
                this.operStatusStr = operStatusStr;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getIsDel() {
                return isDel;
            }

            public void setIsDel(String isDel) {
                this.isDel = isDel;
            }

            /**
             * Returns the raw text; comparing entries by it with String.compareTo gives text
             * order, not numeric order.
             */
            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getOrderStatusStuDesc() {
                return orderStatusStuDesc;
            }

            /**
             * orderStatusStuDesc and orderStatusTeaDesc are set independently of each other and of
             * orderStatus.
             */
            public void setOrderStatusStuDesc(String orderStatusStuDesc) {
                this.orderStatusStuDesc = orderStatusStuDesc;
            }

            public String getOrderStatusTeaDesc() {
                return orderStatusTeaDesc;
            }

            public void setOrderStatusTeaDesc(String orderStatusTeaDesc) {
                this.orderStatusTeaDesc = orderStatusTeaDesc;
            }
        }
    }
}
