/*
 * Holds the data for one rent-approval process as nested plain objects: a top-level wrapper
 * carries a process-data bean, which pairs the current user's identity with a data bean; that data
 * bean holds a deal contract, a deal renter and a free-standing rent-calculation string. Apart
 * from one nested type, every class only stores values through getter/setter pairs and does no
 * parsing, validation or computation, so every object field reads as null and every primitive as
 * its default until a setter runs. The renter type can also be flattened into an Android Parcel
 * and rebuilt from it. Its write and read methods must handle the same fields in the same order.
 */
package com.elnofen.asset.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root of the object tree. Callers reach every other value through getProcessData, then
 * getCurrentUser or getData. This class is not Parcelable, so only the nested renter object can
 * travel through a Parcel.
 */
public class ApprovaRentData {

    /**
     * Stays null until setProcessData is called, so a chain such as getProcessData().getData()
     * needs a null check first.
     */
    private ProcessDataBean processData;

    /**
     * Returns the stored reference, so changes made through it show up in this wrapper.
     */
    public ProcessDataBean getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessDataBean processData) {
        this.processData = processData;
    }

    /**
     * Groups two independent parts: who is acting, and the contract and renter being approved.
     * Neither part refers to the other.
     */
    public static class ProcessDataBean {

        /**
         * Null until set. Nothing here links it to the contract's tenantId or any other contract
         * field.
         */
        private CurrentUserBean currentUser;
        /**
         * Null until set. It holds the contract, the renter and the rent-calculation text.
         */
        private DataBean data;

        public CurrentUserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(CurrentUserBean currentUser) {
            this.currentUser = currentUser;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Identity of the acting user. All fields are text except the isInitial flag, and the
         * class does nothing beyond storing them.
         */
        public static class CurrentUserBean {

            private String deptId;
            /**
             * Kept as a String here, while the contract type keeps its tenantId as a Long. The two
             * are never compared or converted inside this code.
             */
            private String tenantId;
            /**
             * Primitive boolean, so it reads false until set and cannot hold an absent value.
             */
            private boolean isInitial;
            private String userName;
            private String userId;

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * Follows the JavaBeans "is" prefix for boolean getters. Bean introspection therefore
             * derives the property name isInitial from isIsInitial, which pairs it with
             * setIsInitial below.
             */
            public boolean isIsInitial() {
                return isInitial;
            }

            /**
             * The parameter name differs from the field, so the assignment needs no this
             * qualifier. It still writes the instance field.
             */
            public void setIsInitial(boolean initial) {
                isInitial = initial;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Container for the three parts of the approval payload. Each starts as null and is filled
         * independently through its setter.
         */
        public static class DataBean {

            /**
             * Null until set. It is not Parcelable, unlike the renter beside it.
             */
            private TenantAssetDealContractDTO dealContract;
            private TenantAssetDealRenterDTO dealRenter;
            /**
             * Separate from the field of the same name inside the contract type. Setting one never
             * changes the other, so callers must choose which one they read.
             */
            private String rentCalcCustoms;

            public TenantAssetDealContractDTO getDealContract() {
                return dealContract;
            }

            public void setDealContract(TenantAssetDealContractDTO dealContract) {
                this.dealContract = dealContract;
            }

            public TenantAssetDealRenterDTO getDealRenter() {
                return dealRenter;
            }

            public void setDealRenter(TenantAssetDealRenterDTO dealRenter) {
                this.dealRenter = dealRenter;
            }

            public String getRentCalcCustoms() {
                return rentCalcCustoms;
            }

            public void setRentCalcCustoms(String rentCalcCustoms) {
                this.rentCalcCustoms = rentCalcCustoms;
            }

            /**
             * Flat holder for the contract terms. Dates, money amounts, areas and percentages are
             * all kept as Strings and never parsed, so no format or range is enforced here. Code
             * fields are boxed Integer or Long, so they read null when absent rather than 0.
             */
            public static class TenantAssetDealContractDTO {

                /**
                 * Boxed Integer, so it starts as null. Unboxing an unset value into an int throws
                 * NullPointerException.
                 */
                private Integer documentType;
                private String id;
                private String renterId;
                private String contractNo;
                private String rentType;
                /**
                 * Boxed Integer like the other numeric codes in this type. Null means the value
                 * was never set.
                 */
                private Integer chargeStyle;
                private String signDate;
                private Integer increaseType;
                private Integer increaseWay;
                private String increasePercet;
                /**
                 * Kept as text. No check ties it to the start or end dates below.
                 */
                private String increaseDate;
                private Integer rentUnit;
                private String rentNature;
                private String rentArea;
                private String rentRange;
                private String contractStartDate;
                private String rentStartDate;
                private String rentEndDate;
                /**
                 * Money is held as its original text, for example "1200.50", with no rounding or
                 * numeric conversion. Any arithmetic must parse it first.
                 */
                private String totalMoney;
                private String depositMoney;
                private String areaMoney;
                private String remark;
                private String monthMoney;
                private String nature;
                private String buildStruct;
                private String dangerGrade;
                private String managerName;
                private String address;
                private String assetUse;
                private String category1;
                private String category2;
                private String category3;
                private String propertyCompany;
                private Integer effectiveStatus;
                /**
                 * Long here, while the current user's tenantId is a String. A caller comparing the
                 * two must convert one side.
                 */
                private Long tenantId;
                private Integer leaseType;
                private Integer rentCalculateMethod;
                private Integer pauseStatus;
                private String pauseReason;
                private String firstMonthMoney;
                /**
                 * templateId and tempId are two independent Long fields. Setting one leaves the
                 * other null.
                 */
                private Long templateId;
                private Long tempId;
                private String originalUnit;
                private String operator;
                private String parMoney;
                private String barMoney;
                private String parArea;
                private String barArea;
                private String contractRelationId;
                private String parRentMoney;
                private String barRentMoney;
                private String arrearsStart;
                private String arrearsEnd;
                private String rentArrears;
                private String project;
                /**
                 * Independent copy of the rent-calculation text. The DataBean field with the same
                 * name is a different value.
                 */
                private String rentCalcCustoms;
                /**
                 * The only primitive int in this type. It reads 0 before being set and cannot be
                 * null, unlike the boxed rentCalculateMethod, which reads null.
                 */
                private int dayRentCalculateMethod;
                /**
                 * Holds whatever List the setter received. The type neither creates nor copies a
                 * list, so it stays null until set.
                 */
                private List<String> dealIds;

                public Integer getDocumentType() {
                    return documentType;
                }

                public void setDocumentType(Integer documentType) {
                    this.documentType = documentType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Returns the stored list itself. Adding or removing elements through the result
                 * changes this object's contents.
                 */
                public List<String> getDealIds() {
                    return dealIds;
                }

                /**
                 * Stores the caller's reference as given, so later changes the caller makes to
                 * that list show up here. Null is accepted.
                 */
                public void setDealIds(List<String> dealIds) {
                    this.dealIds = dealIds;
                }

                public String getRenterId() {
                    return renterId;
                }

                public void setRenterId(String renterId) {
                    this.renterId = renterId;
                }

                public String getContractNo() {
                    return contractNo;
                }

                public void setContractNo(String contractNo) {
                    this.contractNo = contractNo;
                }

                public String getRentType() {
                    return rentType;
                }

                public void setRentType(String rentType) {
                    this.rentType = rentType;
                }

                public Integer getChargeStyle() {
                    return chargeStyle;
                }

                public void setChargeStyle(Integer chargeStyle) {
                    this.chargeStyle = chargeStyle;
                }

                public String getSignDate() {
                    return signDate;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }

                public Integer getIncreaseType() {
                    return increaseType;
                }

                public void setIncreaseType(Integer increaseType) {
                    this.increaseType = increaseType;
                }

                public Integer getIncreaseWay() {
                    return increaseWay;
                }

                public void setIncreaseWay(Integer increaseWay) {
                    this.increaseWay = increaseWay;
                }

                /**
                 * Rate kept as text, for example "5" or "5%". Nothing here decides whether a
                 * percent sign is present or converts the value.
                 */
                public String getIncreasePercet() {
                    return increasePercet;
                }

                public void setIncreasePercet(String increasePercet) {
                    this.increasePercet = increasePercet;
                }

                public String getIncreaseDate() {
                    return increaseDate;
                }

                public void setIncreaseDate(String increaseDate) {
                    this.increaseDate = increaseDate;
                }

                public Integer getRentUnit() {
                    return rentUnit;
                }

                public void setRentUnit(Integer rentUnit) {
                    this.rentUnit = rentUnit;
                }

                public String getRentNature() {
                    return rentNature;
                }

                public void setRentNature(String rentNature) {
                    this.rentNature = rentNature;
                }

                public String getRentArea() {
                    return rentArea;
                }

                public void setRentArea(String rentArea) {
                    this.rentArea = rentArea;
                }

                public String getRentRange() {
                    return rentRange;
                }

                public void setRentRange(String rentRange) {
                    this.rentRange = rentRange;
                }

                public String getContractStartDate() {
                    return contractStartDate;
                }

                public void setContractStartDate(String contractStartDate) {
                    this.contractStartDate = contractStartDate;
                }

                public String getRentStartDate() {
                    return rentStartDate;
                }

                public void setRentStartDate(String rentStartDate) {
                    this.rentStartDate = rentStartDate;
                }

                public String getRentEndDate() {
                    return rentEndDate;
                }

                public void setRentEndDate(String rentEndDate) {
                    this.rentEndDate = rentEndDate;
                }

                public String getTotalMoney() {
                    return totalMoney;
                }

                public void setTotalMoney(String totalMoney) {
                    this.totalMoney = totalMoney;
                }

                public String getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(String depositMoney) {
                    this.depositMoney = depositMoney;
                }

                public String getAreaMoney() {
                    return areaMoney;
                }

                public void setAreaMoney(String areaMoney) {
                    this.areaMoney = areaMoney;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getMonthMoney() {
                    return monthMoney;
                }

                public void setMonthMoney(String monthMoney) {
                    this.monthMoney = monthMoney;
                }

                /**
                 * Boxed, so a contract that never had a pause status set returns null here rather
                 * than 0.
                 */
                public Integer getPauseStatus() {
                    return pauseStatus;
                }

                public void setPauseStatus(Integer pauseStatus) {
                    this.pauseStatus = pauseStatus;
                }

                public String getNature() {
                    return nature;
                }

                public void setNature(String nature) {
                    this.nature = nature;
                }

                public String getBuildStruct() {
                    return buildStruct;
                }

                public void setBuildStruct(String buildStruct) {
                    this.buildStruct = buildStruct;
                }

                public String getDangerGrade() {
                    return dangerGrade;
                }

                public void setDangerGrade(String dangerGrade) {
                    this.dangerGrade = dangerGrade;
                }

                public String getManagerName() {
                    return managerName;
                }

                public void setManagerName(String managerName) {
                    this.managerName = managerName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAssetUse() {
                    return assetUse;
                }

                public void setAssetUse(String assetUse) {
                    this.assetUse = assetUse;
                }

                public String getCategory1() {
                    return category1;
                }

                public void setCategory1(String category1) {
                    this.category1 = category1;
                }

                public String getCategory2() {
                    return category2;
                }

                public void setCategory2(String category2) {
                    this.category2 = category2;
                }

                public String getCategory3() {
                    return category3;
                }

                public void setCategory3(String category3) {
                    this.category3 = category3;
                }

                public String getPropertyCompany() {
                    return propertyCompany;
                }

                public void setPropertyCompany(String propertyCompany) {
                    this.propertyCompany = propertyCompany;
                }

                /**
                 * Returns null when no status was set. Callers unboxing it to int need a null
                 * check first.
                 */
                public Integer getEffectiveStatus() {
                    return effectiveStatus;
                }

                public void setEffectiveStatus(Integer effectiveStatus) {
                    this.effectiveStatus = effectiveStatus;
                }

                public Long getTenantId() {
                    return tenantId;
                }

                public void setTenantId(Long tenantId) {
                    this.tenantId = tenantId;
                }

                public Integer getLeaseType() {
                    return leaseType;
                }

                public void setLeaseType(Integer leaseType) {
                    this.leaseType = leaseType;
                }

                public String getPauseReason() {
                    return pauseReason;
                }

                public void setPauseReason(String pauseReason) {
                    this.pauseReason = pauseReason;
                }

                public Long getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(Long templateId) {
                    this.templateId = templateId;
                }

                public String getOriginalUnit() {
                    return originalUnit;
                }

                public void setOriginalUnit(String originalUnit) {
                    this.originalUnit = originalUnit;
                }

                public String getOperator() {
                    return operator;
                }

                public void setOperator(String operator) {
                    this.operator = operator;
                }

                public String getContractRelationId() {
                    return contractRelationId;
                }

                public void setContractRelationId(String contractRelationId) {
                    this.contractRelationId = contractRelationId;
                }

                /**
                 * Nullable counterpart of the day-level method. Null here means unset, while
                 * getDayRentCalculateMethod returns 0 in that case.
                 */
                public Integer getRentCalculateMethod() {
                    return rentCalculateMethod;
                }

                public void setRentCalculateMethod(Integer rentCalculateMethod) {
                    this.rentCalculateMethod = rentCalculateMethod;
                }

                public String getFirstMonthMoney() {
                    return firstMonthMoney;
                }

                public void setFirstMonthMoney(String firstMonthMoney) {
                    this.firstMonthMoney = firstMonthMoney;
                }

                /**
                 * Separate from getTemplateId. Each getter returns only its own field.
                 */
                public Long getTempId() {
                    return tempId;
                }

                public void setTempId(Long tempId) {
                    this.tempId = tempId;
                }

                public String getParMoney() {
                    return parMoney;
                }

                public void setParMoney(String parMoney) {
                    this.parMoney = parMoney;
                }

                public String getBarMoney() {
                    return barMoney;
                }

                public void setBarMoney(String barMoney) {
                    this.barMoney = barMoney;
                }

                public String getParArea() {
                    return parArea;
                }

                public void setParArea(String parArea) {
                    this.parArea = parArea;
                }

                public String getBarArea() {
                    return barArea;
                }

                public void setBarArea(String barArea) {
                    this.barArea = barArea;
                }

                public String getParRentMoney() {
                    return parRentMoney;
                }

                public void setParRentMoney(String parRentMoney) {
                    this.parRentMoney = parRentMoney;
                }

                public String getBarRentMoney() {
                    return barRentMoney;
                }

                public void setBarRentMoney(String barRentMoney) {
                    this.barRentMoney = barRentMoney;
                }

                public String getArrearsStart() {
                    return arrearsStart;
                }

                public void setArrearsStart(String arrearsStart) {
                    this.arrearsStart = arrearsStart;
                }

                public String getArrearsEnd() {
                    return arrearsEnd;
                }

                public void setArrearsEnd(String arrearsEnd) {
                    this.arrearsEnd = arrearsEnd;
                }

                public String getRentArrears() {
                    return rentArrears;
                }

                public void setRentArrears(String rentArrears) {
                    this.rentArrears = rentArrears;
                }

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public String getRentCalcCustoms() {
                    return rentCalcCustoms;
                }

                public void setRentCalcCustoms(String rentCalcCustoms) {
                    this.rentCalcCustoms = rentCalcCustoms;
                }

                /**
                 * Returns 0 when never set, because the backing field is a primitive int.
                 */
                public int getDayRentCalculateMethod() {
                    return dayRentCalculateMethod;
                }

                public void setDayRentCalculateMethod(int dayRentCalculateMethod) {
                    this.dayRentCalculateMethod = dayRentCalculateMethod;
                }
            }

            /**
             * Renter details that Android can carry between components as a Parcelable. Its 24
             * fields travel through writeToParcel and come back through the Parcel constructor,
             * which reads them in the same sequence.
             */
            public static class TenantAssetDealRenterDTO implements Parcelable {

                private String id;
                /**
                 * Primitive int, so it reads 0 before any set and is written with writeInt rather
                 * than as a nullable value.
                 */
                private int type;
                private String name;
                private String renterSex;
                private String companyCredentialNo;
                private String lowIncome;
                private String project;
                private String companyAddress;
                private String companyName;
                private String companyPhone;
                private String companyType;
                private String agent;
                private String agentPhone;
                private String renterAddress;
                private String agentCredentialType;
                private String credentialNo;
                private String renterPhone;
                private String renterCredentialType;
                private String agentCredentialNo;
                private String legalPersonName;
                private String legalPersonCredentialNo;
                private String legalPersonPhone;
                /**
                 * Boxed Long, so it may be null. That is why the Parcel code writes it with
                 * writeValue instead of writeLong.
                 */
                private Long tempId;
                /**
                 * Declared last and also written and read last, which keeps the Parcel field order
                 * the same as the declaration order.
                 */
                private String telphone;

                public String getTelphone() {
                    return telphone;
                }

                public void setTelphone(String telphone) {
                    this.telphone = telphone;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Always returns a primitive, 0 until setType assigns a value.
                 */
                public int getType() {
                    return type;
                }

                /**
                 * The Integer argument is auto-unboxed into the int field. Passing null therefore
                 * throws NullPointerException and leaves the field unchanged.
                 */
                public void setType(Integer type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRenterSex() {
                    return renterSex;
                }

                public void setRenterSex(String renterSex) {
                    this.renterSex = renterSex;
                }

                public String getCompanyCredentialNo() {
                    return companyCredentialNo;
                }

                public void setCompanyCredentialNo(String companyCredentialNo) {
                    this.companyCredentialNo = companyCredentialNo;
                }

                public String getLowIncome() {
                    return lowIncome;
                }

                public void setLowIncome(String lowIncome) {
                    this.lowIncome = lowIncome;
                }

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public String getCompanyAddress() {
                    return companyAddress;
                }

                public void setCompanyAddress(String companyAddress) {
                    this.companyAddress = companyAddress;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCompanyPhone() {
                    return companyPhone;
                }

                public void setCompanyPhone(String companyPhone) {
                    this.companyPhone = companyPhone;
                }

                public String getCompanyType() {
                    return companyType;
                }

                public void setCompanyType(String companyType) {
                    this.companyType = companyType;
                }

                public String getAgent() {
                    return agent;
                }

                public void setAgent(String agent) {
                    this.agent = agent;
                }

                public String getAgentPhone() {
                    return agentPhone;
                }

                public void setAgentPhone(String agentPhone) {
                    this.agentPhone = agentPhone;
                }

                public String getRenterAddress() {
                    return renterAddress;
                }

                public void setRenterAddress(String renterAddress) {
                    this.renterAddress = renterAddress;
                }

                public String getAgentCredentialType() {
                    return agentCredentialType;
                }

                public void setAgentCredentialType(String agentCredentialType) {
                    this.agentCredentialType = agentCredentialType;
                }

                public String getCredentialNo() {
                    return credentialNo;
                }

                public void setCredentialNo(String credentialNo) {
                    this.credentialNo = credentialNo;
                }

                public String getRenterPhone() {
                    return renterPhone;
                }

                public void setRenterPhone(String renterPhone) {
                    this.renterPhone = renterPhone;
                }

                public String getRenterCredentialType() {
                    return renterCredentialType;
                }

                public void setRenterCredentialType(String renterCredentialType) {
                    this.renterCredentialType = renterCredentialType;
                }

                public String getAgentCredentialNo() {
                    return agentCredentialNo;
                }

                public void setAgentCredentialNo(String agentCredentialNo) {
                    this.agentCredentialNo = agentCredentialNo;
                }

                public String getLegalPersonName() {
                    return legalPersonName;
                }

                public void setLegalPersonName(String legalPersonName) {
                    this.legalPersonName = legalPersonName;
                }

                public String getLegalPersonCredentialNo() {
                    return legalPersonCredentialNo;
                }

                public void setLegalPersonCredentialNo(String legalPersonCredentialNo) {
                    this.legalPersonCredentialNo = legalPersonCredentialNo;
                }

                public String getLegalPersonPhone() {
                    return legalPersonPhone;
                }

                public void setLegalPersonPhone(String legalPersonPhone) {
                    this.legalPersonPhone = legalPersonPhone;
                }

                public Long getTempId() {
                    return tempId;
                }

                public void setTempId(Long tempId) {
                    this.tempId = tempId;
                }

                /**
                 * Returning 0 tells the Parcel machinery that the flattened form carries no
                 * special objects such as file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the fields in a fixed order that the Parcel constructor reads back one
                 * for one. A Parcel has no field names, so reordering, adding or removing a write
                 * without the matching read shifts every later value. For example, dropping the
                 * renterSex write would make the constructor load companyCredentialNo into
                 * renterSex. The flags argument is not used.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeString accepts null, and readString then returns null, so unset text
                    // fields round-trip as null.
                    dest.writeString(this.id);
                    // The second slot is an int. The constructor must call readInt at the same
                    // position, or the following strings are misread.
                    dest.writeInt(this.type);
                    dest.writeString(this.name);
                    dest.writeString(this.renterSex);
                    dest.writeString(this.companyCredentialNo);
                    dest.writeString(this.lowIncome);
                    dest.writeString(this.project);
                    dest.writeString(this.companyAddress);
                    dest.writeString(this.companyName);
                    dest.writeString(this.companyPhone);
                    dest.writeString(this.companyType);
                    dest.writeString(this.agent);
                    dest.writeString(this.agentPhone);
                    dest.writeString(this.renterAddress);
                    dest.writeString(this.agentCredentialType);
                    dest.writeString(this.credentialNo);
                    dest.writeString(this.renterPhone);
                    dest.writeString(this.renterCredentialType);
                    dest.writeString(this.agentCredentialNo);
                    dest.writeString(this.legalPersonName);
                    dest.writeString(this.legalPersonCredentialNo);
                    dest.writeString(this.legalPersonPhone);
                    // writeValue records a type tag before the value, so a null tempId is written
                    // and later read back as null. writeLong would need an unboxed value and would
                    // throw on null.
                    dest.writeValue(this.tempId);
                    // Last value written, matching the last read in the constructor.
                    dest.writeString(this.telphone);
                }

                /**
                 * Needed because the Parcel constructor below would otherwise leave the class
                 * without a no-argument constructor. A new instance has every object field null
                 * and type set to 0.
                 */
                public TenantAssetDealRenterDTO() {
                }

                /**
                 * Rebuilds an instance from a Parcel positioned at the first value that
                 * writeToParcel wrote. It consumes exactly the 24 values written there, in the
                 * same order.
                 */
                protected TenantAssetDealRenterDTO(Parcel in) {
                    this.id = in.readString();
                    // Matches writeInt at the same position. Reading it as a String would misalign
                    // every later field.
                    this.type = in.readInt();
                    this.name = in.readString();
                    this.renterSex = in.readString();
                    this.companyCredentialNo = in.readString();
                    this.lowIncome = in.readString();
                    this.project = in.readString();
                    this.companyAddress = in.readString();
                    this.companyName = in.readString();
                    this.companyPhone = in.readString();
                    this.companyType = in.readString();
                    this.agent = in.readString();
                    this.agentPhone = in.readString();
                    this.renterAddress = in.readString();
                    this.agentCredentialType = in.readString();
                    this.credentialNo = in.readString();
                    this.renterPhone = in.readString();
                    this.renterCredentialType = in.readString();
                    this.agentCredentialNo = in.readString();
                    this.legalPersonName = in.readString();
                    this.legalPersonCredentialNo = in.readString();
                    this.legalPersonPhone = in.readString();
                    // readValue returns Object, so the cast restores the Long. A null written by
                    // writeValue comes back as null, and the cast allows it.
                    this.tempId = (Long) in.readValue(Long.class.getClassLoader());
                    // Reads the final value, completing the 24 reads that mirror the 24 writes.
                    this.telphone = in.readString();
                }

                /**
                 * Android looks up a public static field named CREATOR to unparcel this type.
                 * Renaming or removing it breaks rebuilding these objects from a Parcel.
                 */
                public static final Parcelable.Creator<TenantAssetDealRenterDTO> CREATOR = new Parcelable.Creator<TenantAssetDealRenterDTO>() {
                    @Override
                    public TenantAssetDealRenterDTO createFromParcel(Parcel source) {
                        return new TenantAssetDealRenterDTO(source);
                    }

                    @Override
                    public TenantAssetDealRenterDTO[] newArray(int size) {
                        return new TenantAssetDealRenterDTO[size];
                    }
                };
            }
        }
    }
}
