/*
 * Holds one response of a status, a message and a data part. The data part carries a balance
 * amount and a list of order records. The three levels nest as CalculateOrderBean, DataBean and
 * OrderListBean, and each is reached only through the getter of the level above. Every getter
 * returns its stored reference unchanged, and no method validates, converts or derives anything.
 * Each field starts as null and keeps whatever its setter last received, so callers must
 * null-check each level before going deeper and must parse any numeric or date text themselves. No
 * call order is required.
 */
package com.bm.duducoach.bean;

import java.util.List;

/**
 * Top-level holder whose three fields are set and read independently; an instance created with the
 * no-argument constructor has all three as null until something sets them.
 */
public class CalculateOrderBean {

    /**
     * Status is kept as text, so any comparison a caller makes against it is a string comparison,
     * and a null status must be handled before calling equals on it.
     */
    private String status;
    private String msg;
    /**
     * Null until set, so a chain such as getData().getOrderList() throws NullPointerException when
     * no data part was stored.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean object that was stored, so changes made through it are visible to
     * anyone else holding this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and filled without an enclosing CalculateOrderBean
     * instance.
     */
    public static class DataBean {

        /**
         * The balance is a string, not a number. A caller that needs arithmetic must convert it
         * and handle both null and non-numeric text; for example, Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on text such as an empty string.
         */
        private String balanceAmount;
        /**
         * May be null, empty or filled, and the three cases differ: null means never set, while an
         * empty list was set but holds no orders, so loops must guard against null separately.
         */
        private List<OrderListBean> orderList;

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding or removing elements through
         * the result changes this bean's contents.
         */
        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * here too; passing null clears the list back to the unset state.
         */
        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One order record made only of String fields, each with a plain getter and setter.
         * Related values such as a raw date and its display text are stored side by side, with
         * nothing here keeping them consistent.
         */
        public static class OrderListBean {

            /**
             * amount, amountSum, settleAmount and discous are four separate strings. No method
             * here adds, subtracts or checks them against one another, so any total or discount
             * relation is up to whoever fills them.
             */
            private String amount;
            private String amountSum;
            /**
             * attuaDate, attuaDateStr and attuaDateText are independent. Setting one never updates
             * the others, so code that changes a date must set each form it relies on.
             */
            private String attuaDate;
            private String attuaDateStr;
            private String attuaDateText;
            private String attuaEnd;
            private String attuaStart;
            private String body;
            private String carDesc;
            private String carNo;
            private String comments;
            private String commentsDis;
            private String createdate;
            private String creator;
            /**
             * Stored as text like every other amount field; converting it to a number is left to
             * the caller, with the same null and format handling as the balance.
             */
            private String discous;
            private String endTime;
            private String enddate;
            private String examResult;
            private String id;
            private String invoice;
            private String isCard;
            private String isEscorted;
            private String isEscortedDesc;
            private String isRate;
            private String isRead;
            private String isSend;
            private String isSubmit;
            private String isVip;
            private String isflag;
            /**
             * lengthStr and lengths are separate fields; neither is computed from the other inside
             * this class.
             */
            private String lengthStr;
            private String lengths;
            /**
             * operDate, operDateStr, operDateText, operDateTexts and operDateTime are five
             * independent strings with no conversion between them here.
             */
            private String operDate;
            private String operDateStr;
            private String operDateText;
            private String operDateTexts;
            private String operDateTime;
            private String orderNo;
            /**
             * orderStatus and its descriptive companions orderStatusDesc, orderStatusStuDesc,
             * orderStatusTeaDesc and orderStatusType are stored separately, so a status change
             * made through setOrderStatus leaves the description fields unchanged.
             */
            private String orderStatus;
            private String orderStatusDesc;
            private String orderStatusStuDesc;
            private String orderStatusTeaDesc;
            private String orderStatusType;
            private String orderType;
            private String orderTypeDesc;
            private String phone;
            /**
             * platForm and platorm are two distinct fields with their own accessors; writing one
             * has no effect on the other, so use the exact name the data source fills.
             */
            private String platForm;
            private String platorm;
            private String reason;
            private String registerId;
            private String restTime;
            private String settleAmount;
            private String startAdd;
            /**
             * Coordinates are kept as strings; turning them into numbers for a map point needs
             * parsing with the same null and format handling as any other numeric text here.
             */
            private String startLatit;
            private String startLongit;
            private String startdate;
            private String statusSub;
            private String stuName;
            private String stuNo;
            private String stuPhone;
            private String studentid;
            /**
             * subject, subjectDesc and subjects are three unrelated slots as far as this class
             * goes, and nothing here derives one from another.
             */
            private String subject;
            private String subjectDesc;
            private String subjects;
            private String submitdate;
            private String teaComments;
            private String teaName;
            private String teaNo;
            private String teaStatus;
            private String teacherid;
            private String testAdd;
            /**
             * testTime and testTimeText are stored side by side with no link between them, so
             * updating one leaves the other as it was.
             */
            private String testTime;
            private String testTimeText;
            private String updatedate;
            private String updator;
            private String url;

            /**
             * Returns the raw id string; null when the record was built without one.
             */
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

            /**
             * Returns the status text exactly as stored; compare it with equals on a known
             * non-null value to avoid a NullPointerException when it is unset.
             */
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

            /**
             * Plain text, not a duration type; any arithmetic on it requires parsing by the
             * caller.
             */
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
             * Reads only the platorm field and never falls back to platForm.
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
             * Reads only the platForm field and never falls back to platorm.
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

			/**
			 * Longitude comes back as the stored string, possibly null; it is not range-checked
			 * here.
			 */
			public String getStartLongit() {
				return startLongit;
			}

			public void setStartLongit(String startLongit) {
				this.startLongit = startLongit;
			}

			/**
			 * Latitude comes back as the stored string, possibly null, with no range check.
			 */
			public String getStartLatit() {
				return startLatit;
			}

			public void setStartLatit(String startLatit) {
				this.startLatit = startLatit;
			}

			/**
			 * Independent of the other operDate forms; setting the others does not fill this one.
			 */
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

			/**
			 * Separate from orderStatusTeaDesc, so the two descriptions can differ for the same
			 * orderStatus.
			 */
			public String getOrderStatusStuDesc() {
				return orderStatusStuDesc;
			}

			public void setOrderStatusStuDesc(String orderStatusStuDesc) {
				this.orderStatusStuDesc = orderStatusStuDesc;
			}

			/**
			 * Set and read on its own, with no fallback to orderStatusDesc when it is null.
			 */
			public String getOrderStatusTeaDesc() {
				return orderStatusTeaDesc;
			}

			public void setOrderStatusTeaDesc(String orderStatusTeaDesc) {
				this.orderStatusTeaDesc = orderStatusTeaDesc;
			}
        }
    }
}
