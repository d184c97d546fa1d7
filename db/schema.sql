-- Tables and columns the program uses (MariaDB, lower_case_table_names=1), from its SQL text, the Map keys
-- it inserts and updates and the columns it reads. Loaded into posdata, leadsdata, supportforu and agentall
-- by db/start-mariadb.sh. Every table has an auto-increment id; text is TEXT (wide tables stay under the row
-- size limit), money DOUBLE (DECIMAL(18,4) where postings sum it and compare the sums exactly), ids and counts
-- INT, dates DATE or DATETIME, files LONGBLOB. temps gets further
-- columns c<n> VARCHAR(254) at run time from the import forms.

CREATE TABLE ageduenow (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `DueNow` TEXT
);

CREATE TABLE claccountnotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `f_Date` DATETIME,
  `Note` TEXT
);

CREATE TABLE claccounts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT,
  `FinancialCat` TEXT,
  `IncludeInPos` TEXT,
  `PaymentMultipleId` INT DEFAULT 0,
  `ReportCategory` TEXT
);

CREATE TABLE claccountsfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE claccountstransactions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountCode` INT DEFAULT 0,
  `CRAmount` DECIMAL(18,4) DEFAULT 0,
  `DPeriod` INT DEFAULT 0,
  `DRAmount` DECIMAL(18,4) DEFAULT 0,
  `DRCR` TEXT,
  `FDate` DATETIME,
  `jrrefid` INT DEFAULT 0,
  `pending` INT DEFAULT 0,
  `SourceDocRef` TEXT,
  `StoreCode` INT DEFAULT 0,
  `TransDescription` TEXT,
  `UserID` INT DEFAULT 0,
  `VatType` TEXT
);

CREATE TABLE clapplicationsecurity (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AllowGroup` TEXT,
  `AllowMe` TEXT,
  `AllowShop` TEXT,
  `Application` TEXT,
  `ApplicationForm` TEXT,
  `NeedConfirm` TEXT,
  `SecurityDescription` TEXT,
  `SecurityType` TEXT,
  `SecurityValue` TEXT,
  `userid` INT DEFAULT 0,
  `ConfirmMe` TEXT,
  `ConfirmShop` TEXT,
  `ConfirmGroup` TEXT,
  `ObjectType` TEXT,
  `VisibleTemplate` TEXT DEFAULT '1111111'
);

CREATE TABLE clauditgroups (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CertificateTemplate` LONGBLOB,
  `Code` TEXT,
  `DateLastRun` DATETIME,
  `DateNextRun` DATE,
  `Description` TEXT,
  `MonthCount` TEXT,
  `Trig1DaysAfter` TEXT,
  `Trig2DaysAfter` TEXT,
  `Trig3DaysAfter` TEXT,
  `Trig4DaysAfter` TEXT,
  `Trig1EmailContent` TEXT,
  `Trig2EmailContent` TEXT,
  `Trig3EmailContent` TEXT,
  `Trig4EmailContent` TEXT
);

CREATE TABLE clauditslog (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AuditGroupID` INT DEFAULT 0,
  `DateAuditFinalised` DATETIME,
  `DateAuditStarted` DATETIME,
  `StatusInternal` TEXT,
  `StatusKI` TEXT
);

CREATE TABLE clbanks (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `BranchCode` TEXT,
  `code` TEXT,
  `DefaultAccountType` TEXT,
  `nupayavsCode` TEXT,
  `nupayDebicheckCode` TEXT,
  `sorting` TEXT
);

CREATE TABLE clcashbackprofiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CashBackChargePercent` DOUBLE DEFAULT 0,
  `CashBackPercent` DOUBLE DEFAULT 0,
  `code` TEXT,
  `Description` TEXT
);

CREATE TABLE clchecklists (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `TypeOfChecklistanswers` TEXT
);

CREATE TABLE clchecklistssubitems (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Factor` DOUBLE DEFAULT 0,
  `ItemsDescription` TEXT,
  `listid` INT DEFAULT 0,
  `MaxResponce` TEXT,
  `MinResponce` TEXT
);

CREATE TABLE clcomissionrules (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT
);

CREATE TABLE clcomissionrulessteps (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `andcriteria` TEXT,
  `comamount` DOUBLE DEFAULT 0,
  `commisiontosupplierid` INT DEFAULT 0,
  `comtarget` TEXT,
  `fixedorpercent` TEXT,
  `ifcriteria` TEXT,
  `multipleproportionalorwhole` TEXT,
  `multiplevaland` TEXT,
  `multiplevalif` TEXT,
  `ruleid` INT DEFAULT 0
);

CREATE TABLE clconversionfactors (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `UnitFrom` TEXT,
  `UnitTo` TEXT,
  `CFactor` DOUBLE DEFAULT 0
);

CREATE TABLE clcustomeravschecks (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AcceptsCredits` TEXT,
  `AcceptsDebits` TEXT,
  `AccountFound` TEXT,
  `AccountOpen` TEXT,
  `accounttypeused` TEXT,
  `accounused` TEXT,
  `bankused` TEXT,
  `branchused` TEXT,
  `customerid` INT DEFAULT 0,
  `F_Date` DATETIME,
  `idMatches` TEXT,
  `initialsMatch` TEXT,
  `linkedTelephone` TEXT,
  `NameMatch` TEXT,
  `OpenTreeMonths` TEXT,
  `RunBy` TEXT
);

CREATE TABLE clcustomercategory (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CashAccount` TEXT,
  `CashAccountLocked` TEXT,
  `CashBackActive` TEXT,
  `CashBackActiveLocked` TEXT,
  `CashBackProfile` TEXT,
  `CashBackProfileLocked` TEXT,
  `ChangesFreeze` TEXT,
  `Code` TEXT,
  `Contact` TEXT,
  `CreditLimit` DOUBLE DEFAULT 0,
  `CreditLimitLocked` TEXT,
  `DebitOrderProfile` DOUBLE DEFAULT 0,
  `DebitOrderProfileLocked` TEXT,
  `DebtAggrementAmount` DOUBLE DEFAULT 0,
  `Description` TEXT,
  `DOEmployerCode` TEXT,
  `LoyaltyActive` TEXT,
  `LoyaltyActiveLocked` TEXT,
  `LoyaltyCardOne` TEXT,
  `LoyaltyFactor` DOUBLE DEFAULT 0,
  `LoyaltyIncExc` TEXT,
  `LoyaltyProfile` DOUBLE DEFAULT 0,
  `LoyaltyProfileLocked` TEXT,
  `PaymentPlan` DOUBLE DEFAULT 0,
  `PaymentPlanLocked` TEXT,
  `PriceList` DOUBLE DEFAULT 0,
  `PriceListLocked` TEXT,
  `PriorityGroup` TEXT,
  `SavingsActive` TEXT,
  `SavingsPercentOfFP` DOUBLE DEFAULT 0,
  `SPRequirement` TEXT,
  `TempCreditLimit` DOUBLE DEFAULT 0,
  `TempCreditLimitLocked` TEXT,
  `Weighting` TEXT,
  `WeightingLocked` TEXT
);

CREATE TABLE clcustomercatgroups (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CatID` INT DEFAULT 0,
  `code` TEXT,
  `description` TEXT,
  `GroupName` TEXT
);

CREATE TABLE clcustomerchanges (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `ChangeDate` DATETIME,
  `ChangedBy` TEXT,
  `ChangesMadeto` TEXT,
  `customerid` INT DEFAULT 0,
  `NewValue` TEXT,
  `OldValue` TEXT
);

CREATE TABLE clcustomercoms (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `claimid` INT DEFAULT 0,
  `ContactNumber` TEXT,
  `CreateDate` DATETIME,
  `CustomerId` INT DEFAULT 0,
  `InOut` TEXT,
  `MessageSent` INT DEFAULT 0,
  `SendMessage` TEXT,
  `SendMethod` TEXT,
  `SentDate` DATETIME,
  `status` TEXT,
  `TriggerDate` DATE
);

CREATE TABLE clcustomerdebitorders (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `adminProfile` TEXT,
  `AuthenificationMethod` TEXT,
  `BasicPerContract` TEXT,
  `BasicPerContract_s1` TEXT,
  `BasicPerContract_s2` TEXT,
  `BasicPerInstalment` TEXT,
  `BasicPerInstalment_s1` DOUBLE DEFAULT 0,
  `BasicPerInstalment_s2` DOUBLE DEFAULT 0,
  `CurrentStatus` TEXT,
  `CustomerID` INT DEFAULT 0,
  `DateActivated` DATETIME,
  `DateLoaded` DATETIME,
  `DebitOrderProfile` TEXT,
  `DOActivaedUserid` INT DEFAULT 0,
  `doCreatedBy` TEXT,
  `DOLoadedUserid` INT DEFAULT 0,
  `DOStatus` INT DEFAULT 0,
  `dosupplier` TEXT,
  `EmployerCode` TEXT,
  `F_Date` DATETIME,
  `FeePerContract` TEXT,
  `FeePerContract_s1` TEXT,
  `FeePerContract_s2` TEXT,
  `FeePerInstallment` TEXT,
  `FeePerInstallment_s1` TEXT,
  `FeePerInstallment_s2` TEXT,
  `FeeType_s1` TEXT,
  `FeeType_s2` TEXT,
  `FirstInstalmentdate` DATE,
  `mandateid` INT DEFAULT 0,
  `mandatestatus` TEXT,
  `NumberOfDebitOrders` TEXT,
  `NumberOfTrackingDays` INT DEFAULT 0,
  `PaymentFrequency` TEXT,
  `Ref_s1` TEXT,
  `Ref_s2` TEXT,
  `Split_s1` TEXT,
  `Split_s2` TEXT,
  `TotalForContract` DOUBLE DEFAULT 0,
  `TotalForContract_s1` DOUBLE DEFAULT 0,
  `TotalForContract_s2` DOUBLE DEFAULT 0,
  `TotalForInstallment` DOUBLE DEFAULT 0,
  `TotalForInstallment_s1` DOUBLE DEFAULT 0,
  `TotalForInstallment_s2` DOUBLE DEFAULT 0,
  `TotalInstallments` DOUBLE DEFAULT 0,
  `userid` INT DEFAULT 0,
  `WeekendAdjustment` TEXT
);

CREATE TABLE clcustomerdoinstalments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Amount` DOUBLE DEFAULT 0,
  `AuthenticateMethod` TEXT,
  `clientid` INT DEFAULT 0,
  `CurrentStatus` TEXT,
  `FeeAmount` DOUBLE DEFAULT 0,
  `Inst_num` TEXT,
  `InstalmentDate` DATE,
  `Promissoryid` INT DEFAULT 0,
  `SourceID` INT DEFAULT 0,
  `SourceRef` TEXT,
  `SourceType` TEXT,
  `Trackingdays` INT DEFAULT 0
);

CREATE TABLE clcustomerfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `FileSubmittedBy` TEXT,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT,
  `theTypeOfDocument` TEXT,
  `TypeOfDocument` TEXT
);

CREATE TABLE clcustomerflags (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `customerid` INT DEFAULT 0,
  `DateSet` DATETIME,
  `FlagDoneBy` TEXT,
  `FlagName` TEXT
);

CREATE TABLE clcustomerimage (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `customerid` INT DEFAULT 0,
  `Photo` LONGBLOB
);

CREATE TABLE clcustomerloyalty (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `customerid` INT DEFAULT 0,
  `F_Date` DATETIME,
  `Quantity` DOUBLE DEFAULT 0,
  `RefNumber` TEXT,
  `shopid` INT DEFAULT 0,
  `typeoftrans` TEXT
);

CREATE TABLE clcustomernotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `claimid` INT DEFAULT 0,
  `CreatedBy` TEXT,
  `f_Date` DATETIME,
  `Note` TEXT,
  `NoteType` TEXT,
  `NoteTypeid` INT DEFAULT 0
);

CREATE TABLE clcustomerpolfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT,
  `theTypeOfDocument` TEXT
);

CREATE TABLE clcustomerpolicies (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `ApplicationDocNumber` TEXT,
  `applicationSignedDate` DATE,
  `CurrentStatus` TEXT,
  `customerID` INT DEFAULT 0,
  `EffectiveDate` DATE,
  `ExternalRef` TEXT,
  `groupProductDescription` TEXT,
  `groupProductID` INT DEFAULT 0,
  `groupProductstage` INT DEFAULT 0,
  `groupProductstageDescription` TEXT,
  `InceptionDate` DATE,
  `PaymentMethod` TEXT,
  `PaymentMethodID` INT DEFAULT 0,
  `PolicyActive` TEXT,
  `PolicyApplicationBatchId` INT DEFAULT 0,
  `policyID` TEXT,
  `policynottakenup` TEXT,
  `PolicyNumber` TEXT,
  `policyreinstated` TEXT,
  `QCStatus` TEXT,
  `RecuringPaymentID` INT DEFAULT 0,
  `SalesRep` TEXT,
  `SplitPolicy` TEXT,
  `TypeOfPolicy` TEXT
);

CREATE TABLE clcustomerpoliciesjournalpayments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AgentCommPaid` TEXT,
  `Amount` DOUBLE DEFAULT 0,
  `CashBackDone` TEXT,
  `f_Date` DATETIME,
  `JournalRef` TEXT,
  `Paid` TEXT,
  `policyid` INT DEFAULT 0,
  `Reversed` TEXT,
  `UnpaidCycleActive` TEXT
);

CREATE TABLE clcustomerpolicyammendmenthistory (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AmendedBy` TEXT,
  `AmendedTable` TEXT,
  `F_Date` DATETIME,
  `NewValues` TEXT,
  `OldValues` TEXT,
  `PolicyID` INT DEFAULT 0,
  `Precessed` INT DEFAULT 0,
  `TypeOfAmendment` TEXT
);

CREATE TABLE clcustomerpolicysaudittrail (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Active` TEXT,
  `customerpolicyid` TEXT,
  `F_DateEnterState` DATETIME,
  `F_DateExitState` DATETIME,
  `PreviousStateID` TEXT,
  `PreviousStatus` TEXT,
  `Status` TEXT,
  `UserID` INT DEFAULT 0,
  `UserName` TEXT
);

CREATE TABLE clcustomers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Add1` TEXT,
  `Add2` TEXT,
  `Add3` TEXT,
  `Add4` TEXT,
  `aNumber` TEXT,
  `aType` TEXT,
  `Bank` TEXT,
  `BankID` TEXT,
  `Barcode` TEXT,
  `BlockReason` TEXT,
  `Branch` TEXT,
  `CardPaid` TEXT,
  `CardsIssued` INT DEFAULT 0,
  `CashBackActive` TEXT,
  `CashBackProfile` DOUBLE DEFAULT 0,
  `CashCustomer` TEXT,
  `cashoutPercent` DOUBLE DEFAULT 0,
  `cashoutPercentofAmount` DOUBLE DEFAULT 0,
  `ClientGender` TEXT,
  `Code` TEXT,
  `contact1` TEXT,
  `contact1phone` TEXT,
  `contact2` TEXT,
  `contact2phone` TEXT,
  `contact3` TEXT,
  `contact3phone` TEXT,
  `countryofresidence` TEXT,
  `CreditLimit` DOUBLE DEFAULT 0,
  `CurrentStatus` TEXT,
  `DefaultPriceList` DOUBLE DEFAULT 0,
  `DelAddress1` TEXT,
  `DelAddress2` TEXT,
  `DelAddress3` TEXT,
  `DelAddress4` TEXT,
  `DelName` TEXT,
  `DelPhone` TEXT,
  `Description` TEXT,
  `emailaddress` TEXT,
  `EmployeeRefNumber` TEXT,
  `EmployerContactNumber` TEXT,
  `EmployerName` TEXT,
  `FirstName` TEXT,
  `Frozen` TEXT,
  `IDNumber` TEXT,
  `LoyaltyActive` TEXT,
  `LoyaltyProfile` INT DEFAULT 0,
  `MasterGroup` TEXT,
  `moneytopoints` DOUBLE DEFAULT 0,
  `MonthlyIncome` DOUBLE DEFAULT 0,
  `PaycardNumber` TEXT,
  `PaycardRunNumber` TEXT,
  `passportnumber` TEXT,
  `paydepartment` TEXT,
  `paymentdate` DATE,
  `PaymentTerms` TEXT,
  `Phone1` TEXT,
  `Phone2` TEXT,
  `Phone3` TEXT,
  `preferedComsmethod` TEXT,
  `PriceWeight` DOUBLE DEFAULT 0,
  `SavingsActive` TEXT,
  `SavingsPercentOfFP` DOUBLE DEFAULT 0,
  `StatusCode` TEXT,
  `Surname` TEXT,
  `TempLimitIncrease` DOUBLE DEFAULT 0,
  `TypeOfCustomer` TEXT,
  `userid` INT DEFAULT 0,
  `vatNumber` TEXT
);

CREATE TABLE clcustomersearchfieldsbo (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `FieldDescription` TEXT,
  `fieldLenth` TEXT
);

CREATE TABLE clcustomertransactions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountCode` INT DEFAULT 0,
  `CRAmount` DOUBLE DEFAULT 0,
  `DateDue` DATE,
  `DPeriod` INT DEFAULT 0,
  `DRAmount` DOUBLE DEFAULT 0,
  `DRCR` TEXT,
  `FDate` DATETIME,
  `jrrefid` INT DEFAULT 0,
  `paymentmultiple` TEXT,
  `paymentmultipledate` DATE,
  `pending` INT DEFAULT 0,
  `SourceDocRef` TEXT,
  `StoreCode` INT DEFAULT 0,
  `subaccount` TEXT,
  `TransDescription` TEXT,
  `UserID` INT DEFAULT 0,
  `VatType` TEXT
);

CREATE TABLE cldebitorderprofiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `code` TEXT,
  `Description` TEXT,
  `DOType` TEXT,
  `DOType_Above` TEXT,
  `DOType_Below` TEXT,
  `FeeAbove` TEXT,
  `FeeBasic` TEXT,
  `FeeBelow` TEXT,
  `NumberOfDebitOrders` INT DEFAULT 0,
  `NumberOfTrackingDays` TEXT,
  `Script` LONGBLOB,
  `Split_s1` TEXT,
  `Split_s2` TEXT,
  `Threshold` TEXT,
  `TotalInstallments` DOUBLE DEFAULT 0,
  `WeekendAdjustment` TEXT
);

CREATE TABLE cldocuments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `DocData` LONGBLOB,
  `DocType` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE cldrivers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Driver` DOUBLE DEFAULT 0,
  `shopid` INT DEFAULT 0,
  `userid` INT DEFAULT 0
);

CREATE TABLE clduediligence (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AdvisorUnderSupervision` TEXT,
  `AgentName` TEXT,
  `AgentSurname` TEXT,
  `ClientAgrees` TEXT,
  `customerid` INT DEFAULT 0,
  `DueDPIPCategory` TEXT,
  `DueRiskRating` TEXT,
  `DueSourceofwealthifDPIP` TEXT,
  `F_Date` DATETIME,
  `IsADPIP` TEXT,
  `IsAFPPO` TEXT,
  `MonthlyExpenses` TEXT,
  `MonthlyIncome` DOUBLE DEFAULT 0,
  `MonthyAvailable` DOUBLE DEFAULT 0,
  `ReasonAffordable` TEXT,
  `ReasonChildCover` TEXT,
  `ReasonExtendedFamilyCover` TEXT,
  `ReasonOther` TEXT,
  `ReasonSelfCover` TEXT,
  `ReasonSpouseCover` TEXT,
  `ReasonVAS` TEXT,
  `ReplacingExistingPolicy` TEXT,
  `salesrepid` INT DEFAULT 0,
  `SOFGrantPension` TEXT,
  `SOFOther` TEXT,
  `SOFOwnBusiness` TEXT,
  `SOFSalary` TEXT,
  `TheFile` LONGBLOB,
  `TypeOfRelationShip` TEXT,
  `OnUNList` TEXT
);

CREATE TABLE clduediligenceattachedpolicies (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `customerpolicyid` INT DEFAULT 0,
  `diligenceid` INT DEFAULT 0
);

CREATE TABLE clduediligencechecklists (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `clduediligenceid` INT DEFAULT 0,
  `checklistid` INT DEFAULT 0,
  `checklistitemid` INT DEFAULT 0,
  `ItemsDescription` TEXT,
  `Responce` TEXT
);

CREATE TABLE clfinacialcategories (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT
);

CREATE TABLE clfintemplates (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT
);

CREATE TABLE clfintemplatesitems (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Category` TEXT,
  `ItemDescription` TEXT,
  `ItemSubDescription` TEXT,
  `ItemType` TEXT,
  `MaxValue` DOUBLE DEFAULT 0,
  `MinValue` DOUBLE DEFAULT 0,
  `SortNumber` TEXT,
  `tempid` INT DEFAULT 0
);

CREATE TABLE clfuneralpolicyadminprofiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccRaisePremium` TEXT DEFAULT '',
  `AccRaiseRiskPremium` TEXT DEFAULT '',
  `AccRunInterAccount` TEXT DEFAULT '',
  `AgentMonthsCycle` TEXT,
  `AgentPaysRiskorTotal` TEXT DEFAULT '',
  `AgentPaysUnpaid` TEXT,
  `AllpsBranch` TEXT,
  `AmendmentsEmailTemplate` LONGBLOB,
  `AmendmentsReportTemplate` LONGBLOB,
  `ApplicationFormTemplate` LONGBLOB,
  `ApplicationTemplateFormat` LONGBLOB,
  `avsprovider` TEXT,
  `bank1` TEXT,
  `bank2` TEXT,
  `bank3` TEXT,
  `bank4` TEXT,
  `CancelationsEmailTemplate` LONGBLOB,
  `CancelationsReportTemplate` LONGBLOB,
  `cardAcceptoravs` TEXT,
  `cardacceptordebi` TEXT,
  `CashBackProfile` TEXT,
  `CashbacksAllowed` TEXT DEFAULT '',
  `CashBacksDaysAfterPayments` DOUBLE DEFAULT 0,
  `certificatesample` LONGBLOB,
  `CertificateTemplate` LONGBLOB,
  `Code` TEXT,
  `ComValidMethod` TEXT,
  `creditadendumcertificatesample` LONGBLOB,
  `creditcertificatesample` LONGBLOB,
  `CreditLifeAdendum` LONGBLOB,
  `CreditLifeTemplate` LONGBLOB,
  `DaysGraceBeforeReversal` TEXT,
  `DayToCheckAtRisk` TEXT,
  `debicheckprovider` TEXT,
  `DefaultInceptionDate` TEXT,
  `DefaultInceptionDateAfter` TEXT,
  `DefaultInceptionDateLocked` TEXT,
  `DefaultInceptionDateTwo` TEXT,
  `Description` TEXT,
  `DOMandate` TEXT,
  `DueDiligenceScript` LONGBLOB,
  `DueDiligenceTemplate` LONGBLOB,
  `EmailTemplate` LONGBLOB,
  `IneterAccMonthlyMethod` TEXT,
  `logo1` LONGBLOB,
  `logo2` LONGBLOB,
  `logo3` LONGBLOB,
  `merchant_numbernado` TEXT,
  `MonComDayToRun` TEXT,
  `MonExpenceDayToRun` TEXT,
  `MonPremiumDayToRun` DOUBLE DEFAULT 0,
  `MonRaiseExpence` TEXT,
  `MonRaisePremium` DOUBLE DEFAULT 0,
  `MonRunInterAccount` TEXT DEFAULT '',
  `neadoprovider` TEXT,
  `passwordavs` TEXT,
  `passwordnado` TEXT,
  `PayPremiumsForNonPayment` TEXT DEFAULT '',
  `polheaderlegal` TEXT,
  `polrules` TEXT,
  `PrePaymentsDaysBeforeCycle` TEXT,
  `Script` LONGBLOB,
  `user_idavs` TEXT,
  `useriddebi` TEXT,
  `usernamenado` TEXT,
  `userpswdebi` TEXT,
  `WhenPolAccepted` TEXT
);

CREATE TABLE clfuneralpolicyadminprofilessmstriggers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `adminprofileid` INT DEFAULT 0,
  `SendMessage` TEXT,
  `SendMethod` TEXT,
  `TriggerName` TEXT
);

CREATE TABLE clfuneralpolicyadminprofilessmstriggersattachments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `adminprofiletriggerid` INT DEFAULT 0,
  `attachmenttype` TEXT,
  `systemdocname` TEXT
);

CREATE TABLE clglobalcustomerflags (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `FlagName` TEXT
);

CREATE TABLE clgroupsecurity (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AllowGroup` TEXT,
  `AllowMe` TEXT,
  `AllowShop` TEXT,
  `Application` TEXT,
  `ApplicationForm` TEXT,
  `ConfirmGroup` TEXT,
  `ConfirmMe` TEXT,
  `ConfirmShop` TEXT,
  `groupid` INT DEFAULT 0,
  `NeedConfirm` TEXT,
  `ObjectType` TEXT,
  `SecurityDescription` TEXT,
  `VisibleTemplate` LONGBLOB DEFAULT '1111111'
);

CREATE TABLE clinterconcustomers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch` TEXT,
  `idnumber` TEXT,
  `clientcode` TEXT,
  `Firstname` TEXT,
  `Surname` TEXT,
  `Employer` TEXT,
  `Cellnumber` TEXT
);

CREATE TABLE clintercondebitorders (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch` TEXT,
  `PromissoryId` INT DEFAULT 0,
  `UserID` TEXT,
  `Type` TEXT,
  `ClientNum` TEXT,
  `Reference` TEXT,
  `Status` TEXT,
  `IDNumber` TEXT,
  `DateAddedammended` DATETIME,
  `pmt_cycle` TEXT,
  `create_dt` TEXT,
  `totalValue` DOUBLE DEFAULT 0,
  `instalment` DOUBLE DEFAULT 0,
  `totalinstalments` DOUBLE DEFAULT 0
);

CREATE TABLE clinterconemployers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch` TEXT,
  `employercode` TEXT
);

CREATE TABLE clinterconinstallments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Amount` DOUBLE DEFAULT 0,
  `branch` TEXT,
  `DateAdded` DATETIME,
  `Inst` TEXT,
  `PromissoryId` INT DEFAULT 0
);

CREATE TABLE clinventory (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT,
  `Barcode` TEXT,
  `ReOrderAmount` DOUBLE DEFAULT 0,
  `MinQuantity` DOUBLE DEFAULT 0,
  `fGroup` TEXT,
  `CurrentCost` DOUBLE DEFAULT 0,
  `PurchaseUnit` TEXT,
  `DefaultUnit` TEXT,
  `CommonList` TEXT,
  `VatType` INT DEFAULT 0,
  `PreferedSupplier` INT DEFAULT 0,
  `SupplierProductCode` TEXT,
  `VatRate` DOUBLE DEFAULT 0,
  `CurrentStatus` TEXT,
  `ExtraType` TEXT,
  `includeasdynamicpricing` TEXT,
  `includeinautolevels` TEXT,
  `includeinseasonone` TEXT,
  `includeinseasontwo` TEXT,
  `itemGP` DOUBLE DEFAULT 0,
  `ListPrice` TEXT,
  `photo` LONGBLOB,
  `SortWeightCat` TEXT,
  `SpecialList` TEXT,
  `suppliedinshrinks` TEXT,
  `therealbarcode` TEXT,
  `TypeOfInventory` TEXT,
  `unitstoashrink` TEXT,
  `weeksstocktohold` TEXT,
  `WeightKG` DOUBLE DEFAULT 0
);

CREATE TABLE clinventorycategories (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT,
  `GPAdjustment` INT DEFAULT 0,
  `SortWeightCat` TEXT,
  `TypeOfCategory` TEXT
);

CREATE TABLE clinventorycatgroups (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CatID` INT DEFAULT 0,
  `GroupName` TEXT
);

CREATE TABLE clinventoryconstruction (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Barcode` TEXT,
  `Description` TEXT,
  `Quantity` DOUBLE DEFAULT 0,
  `Stockid` INT DEFAULT 0,
  `StockUsedID` INT DEFAULT 0,
  `UnitOfMeasure` TEXT
);

CREATE TABLE clinventoryfactsheets (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE clinventoryfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE clinventoryloyaltyspecials (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `catid` INT DEFAULT 0,
  `DayofWeek` TEXT,
  `Enddate` DATE,
  `Factor` DOUBLE DEFAULT 0,
  `LoyaltyType` TEXT,
  `MonthofYear` TEXT,
  `ShopID` INT DEFAULT 0,
  `ShopName` TEXT,
  `StartDate` DATE
);

CREATE TABLE clinventorynotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `f_Date` DATETIME,
  `Note` TEXT
);

CREATE TABLE clinventoryshop (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AverageCost` DOUBLE DEFAULT 0,
  `CurrentStock` INT DEFAULT 0,
  `InventoryCode` TEXT,
  `LastCost` DOUBLE DEFAULT 0,
  `LoyaltyFactor` DOUBLE DEFAULT 0,
  `MinQuant` INT DEFAULT 0,
  `ReOrderQuant` INT DEFAULT 0,
  `ShopCode` TEXT,
  `TypeOfInventory` TEXT
);

CREATE TABLE clinventoryshopasat (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AsAtDate` DATE,
  `CurrentStock` TEXT,
  `InventoryCode` TEXT,
  `ShopCode` TEXT
);

CREATE TABLE clinventoryspecials (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `EndDate` DATE,
  `LoyaltyFactor` DOUBLE DEFAULT 0,
  `PriceEx` DOUBLE DEFAULT 0,
  `PriceInc` DOUBLE DEFAULT 0,
  `PriceVat` DOUBLE DEFAULT 0,
  `ShopID` INT DEFAULT 0,
  `ShopName` TEXT,
  `StartDate` DATE,
  `StockID` INT DEFAULT 0,
  `StockName` TEXT
);

CREATE TABLE clinventorytransactions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountCode` TEXT,
  `CRAmount` DOUBLE DEFAULT 0,
  `DPeriod` INT DEFAULT 0,
  `DRAmount` DOUBLE DEFAULT 0,
  `DRCR` TEXT,
  `FDate` DATETIME,
  `jrrefid` INT DEFAULT 0,
  `pending` INT DEFAULT 0,
  `refid` INT DEFAULT 0,
  `SourceDocRef` TEXT,
  `StoreCode` INT DEFAULT 0,
  `TransDescription` TEXT,
  `UserID` INT DEFAULT 0,
  `VatType` TEXT
);

CREATE TABLE clloyaltyprofiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `code` TEXT,
  `CurrencyToPoints` DOUBLE DEFAULT 0,
  `Description` TEXT
);

CREATE TABLE clloyaltyspecials (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `cusCatID` INT DEFAULT 0,
  `cusCatName` TEXT,
  `DayofWeek` TEXT,
  `EndDate` DATE,
  `Factor` DOUBLE DEFAULT 0,
  `incatid` INT DEFAULT 0,
  `inCatName` TEXT,
  `LoyaltyType` TEXT,
  `MonthofYear` TEXT,
  `ShopID` INT DEFAULT 0,
  `ShopName` TEXT,
  `StartDate` DATE
);

CREATE TABLE clpaymentschedules (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT
);

CREATE TABLE clpaymultipleprofile (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT
);

CREATE TABLE clpaymultipleprofilerules (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `EmployedClientAmount` DOUBLE DEFAULT 0,
  `EmployedClientPer` TEXT,
  `Milestone` TEXT,
  `paymultiid` INT DEFAULT 0,
  `RuleType` TEXT,
  `UnemployedClientAmmount` TEXT,
  `UnemployedClientPer` TEXT
);

CREATE TABLE clperiods (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CurrentStatus` TEXT,
  `EndDate` DATE,
  `Period` INT DEFAULT 0,
  `StartDate` DATE
);

CREATE TABLE clpolicypayoutratios (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `policyID` INT DEFAULT 0,
  `AgeFrom` INT DEFAULT 0,
  `AgeTo` INT DEFAULT 0,
  `PayoutAmount` DOUBLE DEFAULT 0
);

CREATE TABLE clpolicystages (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `PolicyRelationship` TEXT,
  `StageID` INT DEFAULT 0
);

CREATE TABLE clpolicysubpaymentsmultiples (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Multiple` INT DEFAULT 0,
  `policysubID` INT DEFAULT 0,
  `TransDate` DATETIME
);

CREATE TABLE clpolicytypes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AgeG` TEXT,
  `AgePayoutRuleDependants` TEXT,
  `AgePayoutRuleMainMember` TEXT,
  `AgentComMonthly` DOUBLE DEFAULT 0,
  `AgentComOnceOff` DOUBLE DEFAULT 0,
  `AgentComOnceOffPeriod` DOUBLE DEFAULT 0,
  `AllowCashback` DOUBLE DEFAULT 0,
  `CashBackAmount` DOUBLE DEFAULT 0,
  `CashBackExpenceAccount` DOUBLE DEFAULT 0,
  `Code` TEXT,
  `Description` TEXT,
  `ExpenceAccountID` INT DEFAULT 0,
  `IncomeAccountID` INT DEFAULT 0,
  `MainProduct` TEXT,
  `MaxAge` TEXT,
  `MaxAgeOfAnyMember` TEXT,
  `MinAge` TEXT,
  `PolicyCategorytype` TEXT,
  `PolicyType` TEXT,
  `PreAdministrator` TEXT,
  `PreParlour` DOUBLE DEFAULT 0,
  `PreUnderwriter` DOUBLE DEFAULT 0,
  `Product` TEXT,
  `repatYesNo` TEXT,
  `Script` LONGBLOB,
  `TCover` DOUBLE DEFAULT 0,
  `TotalOlderthan65` DOUBLE DEFAULT 0,
  `TotalOlderthan70` DOUBLE DEFAULT 0,
  `TotalOlderThanMainMember` DOUBLE DEFAULT 0,
  `UnderwriterID` INT DEFAULT 0,
  `UnderwriterName` TEXT,
  `WaitingPeriodIfWaived` INT DEFAULT 0,
  `WaitingPeriodMonth` INT DEFAULT 0,
  `waitingperiodwaived` TEXT
);

CREATE TABLE clpolicytypesadditionalproducts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `additinalproductid` INT DEFAULT 0,
  `additionalproductdescription` TEXT,
  `policyid` INT DEFAULT 0,
  `singleorgroup` TEXT
);

CREATE TABLE clpolicytypescovers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccidentalCover` DOUBLE DEFAULT 0,
  `CoverAmount` DOUBLE DEFAULT 0,
  `MaxAge` TEXT,
  `MinAge` TEXT,
  `policyid` INT DEFAULT 0,
  `RiderCover` DOUBLE DEFAULT 0,
  `stage` INT DEFAULT 0,
  `WaitingPeriodIfWaived` TEXT,
  `waitingperiodmonth` TEXT
);

CREATE TABLE clpolicytypesgroupproducts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AgentComMonthly` DOUBLE DEFAULT 0,
  `AgentComMonthlyopt2` DOUBLE DEFAULT 0,
  `AgentComOnceOff` DOUBLE DEFAULT 0,
  `AgentComOnceOffPeriod` DOUBLE DEFAULT 0,
  `AgentComPay1` TEXT,
  `AgentComPay2` TEXT,
  `AgentComPay3` TEXT,
  `Description` TEXT,
  `ExpenceAccountID` INT DEFAULT 0,
  `IncomeAccountID` INT DEFAULT 0,
  `MainProduct` TEXT,
  `PolicyCategory` TEXT,
  `PremiumParlor` DOUBLE DEFAULT 0,
  `RepatOnlyAppliedsToFirstChoice` TEXT,
  `repatYesNo` TEXT,
  `SplitPolicy` TEXT,
  `WaitingPeriodIfWaived` TEXT,
  `WaitingPeriodMonth` TEXT,
  `waitingperiodwaived` TEXT
);

CREATE TABLE clpolicytypesgroupproductsstages (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `mainid` INT DEFAULT 0,
  `StageNumber` TEXT
);

CREATE TABLE clpolicytypesgroupproductsstagesopions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `mainid` INT DEFAULT 0,
  `policyId` INT DEFAULT 0,
  `SpouceYN` TEXT,
  `totAdditional` DOUBLE DEFAULT 0,
  `totBenificiaries` DOUBLE DEFAULT 0,
  `totDepenants` DOUBLE DEFAULT 0
);

CREATE TABLE clpolicytypesofdocuments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `TypeOfDocument` TEXT
);

CREATE TABLE clpolicytypesofrelationships (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `relationlevel` INT DEFAULT 0
);

CREATE TABLE clpricelists (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT,
  `GPAdjustment` TEXT
);

CREATE TABLE clpricematrix (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `catshopGP` DOUBLE DEFAULT 0,
  `CostEx` DOUBLE DEFAULT 0,
  `FlaggedForPriceChenge` DOUBLE DEFAULT 0,
  `InvCatCode` TEXT,
  `InvCatGP` DOUBLE DEFAULT 0,
  `InventoryCode` TEXT,
  `itemGP` DOUBLE DEFAULT 0,
  `itemshopGP` DOUBLE DEFAULT 0,
  `OnSpecial` INT DEFAULT 0,
  `PriceExcl` DOUBLE DEFAULT 0,
  `PriceIncl` DOUBLE DEFAULT 0,
  `PriceListCode` TEXT,
  `PriceListGP` TEXT,
  `Printed` INT DEFAULT 0,
  `ShopGP` DOUBLE DEFAULT 0,
  `sPriceExcl` DOUBLE DEFAULT 0,
  `sPriceIncl` DOUBLE DEFAULT 0,
  `StoreCode` TEXT,
  `TargetGP` DOUBLE DEFAULT 0,
  `Updated` INT DEFAULT 0,
  `VatRate` DOUBLE DEFAULT 0
);

CREATE TABLE clrecuringpaymenttypes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `DateLastRun` DATETIME,
  `DateNextRun` DATE,
  `DayCount` TEXT,
  `Description` TEXT,
  `MonthCount` TEXT,
  `PaymentBasis` TEXT,
  `PaymentBasisValue` DOUBLE DEFAULT 0
);

CREATE TABLE clreportimports (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `BranchCode` TEXT,
  `BranchName` TEXT,
  `Capital` TEXT,
  `Cashbox` TEXT,
  `ClientAddress` TEXT,
  `ClientEmail` TEXT,
  `ContactNo` TEXT,
  `Cost` DOUBLE DEFAULT 0,
  `CreatedBy` DOUBLE DEFAULT 0,
  `CreatedOn` DATETIME,
  `Description` TEXT,
  `EntityName` TEXT,
  `Exception` INT DEFAULT 0,
  `ExceptionReason` TEXT,
  `FileName` TEXT,
  `FirstDate` DATE,
  `Frequency` TEXT,
  `GroupType` TEXT,
  `IDNumber` TEXT,
  `IniFee` DOUBLE DEFAULT 0,
  `Insurance` TEXT,
  `Interest` TEXT,
  `LateInt` TEXT,
  `LoanNr` TEXT,
  `Name` TEXT,
  `NewGroupsRUsBronze` TEXT,
  `NewGroupsRUsCreditLife` TEXT,
  `NewGroupsRUsGold` TEXT,
  `NewGroupsRUsPlatinum` TEXT,
  `NewGroupsRUsSilver` TEXT,
  `Operator` TEXT,
  `Overpay` TEXT,
  `Period` INT DEFAULT 0,
  `PolicyNo` TEXT,
  `Processed` INT DEFAULT 0,
  `Ref` TEXT,
  `refcheckfield` TEXT,
  `RepayCost` DOUBLE DEFAULT 0,
  `ServFee` DOUBLE DEFAULT 0,
  `SubType` TEXT,
  `Surname` TEXT,
  `Total` DOUBLE DEFAULT 0,
  `TransactionDate` DATETIME,
  `VAT` DOUBLE DEFAULT 0
);

CREATE TABLE clrepsavschecks (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `repID` INT DEFAULT 0,
  `F_Date` DATETIME,
  `RunBy` TEXT,
  `AccountFound` TEXT,
  `AccountOpen` TEXT,
  `idMatches` TEXT,
  `AcceptsDebits` TEXT,
  `AcceptsCredits` TEXT,
  `OpenTreeMonths` TEXT,
  `linkedTelephone` TEXT
);

CREATE TABLE clsalerepaudititems (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `auditid` INT DEFAULT 0,
  `InputValue` DOUBLE DEFAULT 0,
  `ItemDescription` TEXT,
  `ItemSubDescription` TEXT,
  `ItemType` TEXT,
  `MaxValue` DOUBLE DEFAULT 0,
  `MinValue` DOUBLE DEFAULT 0,
  `QuestionCategory` TEXT,
  `QuestionNumber` TEXT,
  `ScoreValue` DOUBLE DEFAULT 0,
  `YesNoValue` DOUBLE DEFAULT 0
);

CREATE TABLE clsalescategories (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT
);

CREATE TABLE clsalesrepauditsdocs (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `auditid` INT DEFAULT 0,
  `Checked` TEXT DEFAULT 'False',
  `Comments` TEXT DEFAULT '',
  `DocData` LONGBLOB,
  `DocumentDescription` TEXT DEFAULT '',
  `DocumentName` TEXT,
  `TypeOfDoc` TEXT,
  `UploadBy` TEXT,
  `UploadDate` DATETIME,
  `Viewed` TEXT DEFAULT 'False'
);

CREATE TABLE clsalesreps (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `_doc` LONGBLOB,
  `AccountNumber` TEXT,
  `AccountType` TEXT,
  `activationmethod` TEXT,
  `Address` TEXT,
  `agentactive` TEXT,
  `AllowClientCodeCreation` TEXT,
  `AllowEFT` TEXT,
  `AllowEFTWithPresence` TEXT,
  `AllowSEFT` TEXT,
  `AllowsEFTWithPresence` TEXT,
  `AllowTT1` TEXT,
  `AllowTT1Delayed` TEXT,
  `AllowTT3` TEXT,
  `allpsBranch_cdexternal` TEXT,
  `allpsBranch_cdinternal` TEXT,
  `allpsmachineexternal` TEXT,
  `allpsmachineinternal` TEXT,
  `allpsorg_cdexternal` TEXT,
  `allpspwdexternal` TEXT,
  `allpspwdinternal` TEXT,
  `allpsuserexternal` TEXT,
  `allpsuserinternal` TEXT,
  `AppointmentDate` DATE,
  `assignedclientcategory` TEXT,
  `AssignedShop` TEXT,
  `AssignedShopDescr` TEXT,
  `AuditGroup` TEXT,
  `BandSelectionRule` TEXT,
  `Bank` TEXT,
  `BankID` INT DEFAULT 0,
  `Branch` TEXT,
  `canaddemployers` TEXT,
  `CancellationForm` LONGBLOB,
  `cansellcreditlife` TEXT,
  `cansellstandalone` TEXT,
  `cansellvoluntarylife` TEXT,
  `CIPCNo` TEXT,
  `clienttableid` INT DEFAULT 0,
  `CLReducingOrFixed` TEXT,
  `Code` TEXT,
  `CollectionsProvider` TEXT,
  `CommissionType` TEXT,
  `Comoption` TEXT,
  `CompanyName` TEXT,
  `ContactNumber` TEXT,
  `costperinstalmentstandalone` DOUBLE DEFAULT 0,
  `CoverOverideMethod` TEXT,
  `datehigestqualificationreached` DATE,
  `defaultAuthentication` TEXT,
  `defaultAuthenticationlocked` TEXT,
  `DefaultMandateCount` TEXT,
  `DefaultMandateCountlocked` TEXT,
  `DefaultTrackingDays` TEXT,
  `DefaultTrackingDayslocked` TEXT,
  `DefaultWeekendTracking` TEXT,
  `DefaultWeekendTrackinglocked` TEXT,
  `Description` TEXT,
  `EmploymwntPosition` TEXT,
  `ExecutiveTeamLeader` TEXT,
  `FeeAgregationPercent` DOUBLE DEFAULT 0,
  `FirstName` TEXT,
  `FitandProperDisclosure` LONGBLOB,
  `GLAccount` DOUBLE DEFAULT 0,
  `GroupCLRule` TEXT,
  `groupcredityn` TEXT,
  `HasRE1` TEXT,
  `HasRE5` TEXT,
  `IdentityofDirectors1` LONGBLOB,
  `IdentityofDirectors2` LONGBLOB,
  `IdentityofDirectors3` LONGBLOB,
  `IdentityofDirectors4` LONGBLOB,
  `IdentityofDirectors5` LONGBLOB,
  `IDNumber` TEXT,
  `InactivatedDate` DATE,
  `IncludeMandateCreation` TEXT,
  `IncludeMandateManagement` TEXT,
  `IncomeAndExpenceRequired` TEXT,
  `IsInitiationFeeUsed` TEXT,
  `IsKeyIndividual` TEXT,
  `KeyIndividual` TEXT,
  `LMSBranchCode` TEXT,
  `LMSSystemProvider` TEXT,
  `LMSVatInclExcl` DOUBLE DEFAULT 0,
  `loanamountmethod` TEXT,
  `LoanFixedOrReducing` TEXT,
  `MandateOptions` TEXT,
  `mandatestatus` TEXT,
  `mandatestatuslocked` TEXT,
  `MaxMandateCount` TEXT,
  `PaycardProvider` TEXT,
  `paymentcardrefone` TEXT,
  `paymentcardreftwo` TEXT,
  `PaymentMultipleId` INT DEFAULT 0,
  `ProductSelectionForm` LONGBLOB,
  `Proofofadress` LONGBLOB,
  `ProofofBankAccount` LONGBLOB,
  `ProofofCIPCRegistration` LONGBLOB,
  `ProofofNCRRegistration` LONGBLOB,
  `ProofofSARSRegistration` LONGBLOB,
  `QualificationType` TEXT,
  `RegionalManager` TEXT,
  `RegisteredInactiveDate` DATE,
  `RegistrationDate` DATE,
  `RegistrationNumber` TEXT,
  `RepIDDocument` LONGBLOB,
  `RepQualification` LONGBLOB,
  `RepSignedAgreement` LONGBLOB,
  `Resolution` LONGBLOB,
  `ReviewerEmail` TEXT,
  `ReviewerNumber` TEXT,
  `SalesManager` TEXT,
  `SeniorTeamLeader` TEXT,
  `SplitFixedPerM1` TEXT,
  `SplitFixedPerM2` TEXT,
  `SplitFixedPerM3` TEXT,
  `SplitFixedPerM4` TEXT,
  `SplitFixedPerM5` TEXT,
  `SplitFixedPerM6` TEXT,
  `SplitFixedPerMX` TEXT,
  `SplitSettlementBase` TEXT,
  `standaloncostfirstinst` DOUBLE DEFAULT 0,
  `standaloncostsecondinst` DOUBLE DEFAULT 0,
  `standaloncoverfirstinst` TEXT,
  `standaloncoversecondinst` TEXT,
  `SupervisionCompletedDate` DATE,
  `Supervisor1` TEXT,
  `Supervisor2` TEXT,
  `Surname` TEXT,
  `TradingName` TEXT,
  `TypeOfRep` TEXT,
  `UnderSupervision` TEXT,
  `useavs` TEXT,
  `UseMidPointForRiskDuration` TEXT,
  `UserID` TEXT,
  `UseRiskDurationforVL` TEXT,
  `UserPswd` TEXT,
  `UseSignaturePad` LONGBLOB,
  `VatOnInitiation` TEXT,
  `voluntaryfixedtermorcontinous` TEXT,
  `voluntarystandaloneorbundled` TEXT
);

CREATE TABLE clsalesrepsadminprofile (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `adminprofileid` INT DEFAULT 0,
  `salesrepid` INT DEFAULT 0
);

CREATE TABLE clsalesrepsallowedschedules (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `SalesRepId` INT DEFAULT 0,
  `scheduleid` INT DEFAULT 0
);

CREATE TABLE clsalesrepsaudits (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AssesmentResult` TEXT,
  `AuditID` INT DEFAULT 0,
  `clsalerepaudititems` TEXT,
  `clsalesrepauditsdocs` TEXT,
  `currentStatus` TEXT,
  `Datecompleted` DATETIME,
  `DateCreated` DATETIME,
  `repsid` TEXT,
  `srad` TEXT,
  `srai` TEXT
);

CREATE TABLE clsalesrepschanges (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `ChangeDate` DATETIME,
  `ChangedBy` TEXT,
  `changesMadeTo` TEXT,
  `NewValue` TEXT,
  `OldValue` TEXT,
  `repid` INT DEFAULT 0
);

CREATE TABLE clsalesrepschecklists (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `checklistid` INT DEFAULT 0,
  `checklistitemid` INT DEFAULT 0,
  `Description` TEXT,
  `ItemsDescription` TEXT,
  `Responce` TEXT,
  `salesrepid` INT DEFAULT 0
);

CREATE TABLE clsalesrepscodeprefixes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CodePrefix` TEXT,
  `SalesRepId` INT DEFAULT 0
);

CREATE TABLE clsalesrepsfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE clsalesrepsnotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `f_Date` DATETIME,
  `Note` TEXT DEFAULT ''
);

CREATE TABLE clsalesrepspermissions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `No` INT DEFAULT 0,
  `salesrepid` INT DEFAULT 0,
  `SecurityAnswer` TEXT,
  `SecurityQuestion` TEXT
);

CREATE TABLE clsalesrepspolicycategories (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `policycategoryid` INT DEFAULT 0,
  `salesrepid` INT DEFAULT 0
);

CREATE TABLE clsalesrepspolicyproducts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AdminFixed` TEXT,
  `AdminReducing` TEXT,
  `AirtimeFixed` TEXT,
  `AirtimeReducing` TEXT,
  `BandType` TEXT,
  `CoverAmountbasefactordepedningonageOld` DOUBLE DEFAULT 0,
  `CoverAmountbasefactordepedningonageVeryOld` DOUBLE DEFAULT 0,
  `CoverAmountbasefactordepedningonageYoung` DOUBLE DEFAULT 0,
  `CoverFactorMultiple` DOUBLE DEFAULT 0,
  `EmploymentStatus` TEXT,
  `endamount` DOUBLE DEFAULT 0,
  `GroceryFixed` TEXT,
  `GroceryReducing` TEXT,
  `initialisationfee` DOUBLE DEFAULT 0,
  `MaxBaseCoverforSoveignInsuranceCover` DOUBLE DEFAULT 0,
  `MaximumMonths` TEXT,
  `MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed` TEXT,
  `MinimumMonths` TEXT,
  `policyproductid` INT DEFAULT 0,
  `RateodReturnOrCost` TEXT,
  `ratepercent` DOUBLE DEFAULT 0,
  `rateperonethousand` DOUBLE DEFAULT 0,
  `RetailRateperR1000cover` DOUBLE DEFAULT 0,
  `salesrepid` INT DEFAULT 0,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX` TEXT,
  `startamount` DOUBLE DEFAULT 0,
  `TargetRateofReturnonCapitalM1` TEXT,
  `TargetRateofReturnonCapitalM2` TEXT,
  `TargetRateofReturnonCapitalM3` TEXT,
  `TargetRateofReturnonCapitalM4` TEXT,
  `TargetRateofReturnonCapitalM5` TEXT,
  `TargetRateofReturnonCapitalM6` TEXT,
  `TargetRateofReturnonCapitalMX` TEXT,
  `TombStoneFixed` TEXT,
  `TombStoneReducing` TEXT
);

CREATE TABLE clsalesrepsregisterdcategories (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CategoryID` INT DEFAULT 0,
  `SalesRepId` INT DEFAULT 0
);

CREATE TABLE clsalesrepssearchfieldsbo (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `FieldDescription` TEXT,
  `fieldLenth` TEXT
);

CREATE TABLE clsalesrepsstructure (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `ChildID` INT DEFAULT 0,
  `ChildName` TEXT,
  `ParentID` INT DEFAULT 0,
  `ParentName` TEXT
);

CREATE TABLE clsecuritygroups (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT
);

CREATE TABLE clshopcategorytransfers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CategoryID` INT DEFAULT 0,
  `IntershopTransferRate` DOUBLE DEFAULT 0,
  `ShopShopID` INT DEFAULT 0
);

CREATE TABLE clshopfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE clshopnotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `f_Date` DATETIME,
  `Note` TEXT
);

CREATE TABLE clshops (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `description` TEXT,
  `GPAdjustment` TEXT,
  `AccountHolder` TEXT,
  `AccountNumber` TEXT,
  `Add1` TEXT,
  `Add2` TEXT,
  `Add3` TEXT,
  `Add4` TEXT,
  `Att` TEXT,
  `BankName` TEXT,
  `BranchCode` TEXT,
  `fastlink` TEXT,
  `Fax` TEXT,
  `Footer1` TEXT,
  `Footer2` TEXT,
  `Footer3` TEXT,
  `Footer4` TEXT,
  `Header1` TEXT,
  `Header2` TEXT,
  `Header3` TEXT,
  `Header4` TEXT,
  `IncludeInOptimizedPricing` TEXT,
  `IntershopTransferRate` DOUBLE DEFAULT 0,
  `InventrySortOrder` INT DEFAULT 0,
  `offset` TEXT,
  `Tel` TEXT,
  `twostagestock` TEXT,
  `VatNumber` TEXT
);

CREATE TABLE clshopshoptransfers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `IntershopTransferRate` DOUBLE DEFAULT 0,
  `ShopID` INT DEFAULT 0,
  `ShopToID` INT DEFAULT 0
);

CREATE TABLE clsignedtemplates (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CreateDO` TEXT,
  `Description` TEXT,
  `PromptForDO` TEXT,
  `PromptForPolicy` TEXT,
  `RRZguid` TEXT
);

CREATE TABLE clsmstemplates (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `SMSMessage` TEXT
);

CREATE TABLE clsovpoliciesprofiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CoverAmountbasefactordepedningonageOld` DOUBLE DEFAULT 0,
  `CoverAmountbasefactordepedningonageVeryOld` DOUBLE DEFAULT 0,
  `CoverAmountbasefactordepedningonageYoung` DOUBLE DEFAULT 0,
  `Description` TEXT,
  `MaxBaseCoverforSoveignInsuranceCover` DOUBLE DEFAULT 0,
  `MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed` TEXT,
  `RateodReturnOrCost` TEXT,
  `RetailRateperR1000cover` DOUBLE DEFAULT 0,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6` TEXT,
  `SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX` TEXT,
  `TargetRateofReturnonCapitalM1` TEXT,
  `TargetRateofReturnonCapitalM2` TEXT,
  `TargetRateofReturnonCapitalM3` TEXT,
  `TargetRateofReturnonCapitalM4` TEXT,
  `TargetRateofReturnonCapitalM5` TEXT,
  `TargetRateofReturnonCapitalM6` TEXT,
  `TargetRateofReturnonCapitalMX` TEXT
);

CREATE TABLE clstockmovements (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `f_date` DATETIME,
  `pending` INT DEFAULT 0,
  `Quantity` DOUBLE DEFAULT 0,
  `RefNumber` TEXT,
  `ShopCode` INT DEFAULT 0,
  `StockCode` TEXT,
  `TypeOfTrans` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE clstrikerateanalysis (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `agentWhoRanTest` TEXT,
  `averageInstalmentAmount` DOUBLE DEFAULT 0,
  `cancelled` TEXT,
  `dateTimeStamp` DATETIME,
  `debtorIdNumber` TEXT,
  `disputes` TEXT,
  `failed` TEXT,
  `multipleAccountAnalysis` TEXT,
  `responseDay` TEXT,
  `success` TEXT,
  `suspended` TEXT
);

CREATE TABLE clsubaccounts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `Description` TEXT
);

CREATE TABLE clsupplierfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE clsuppliernotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `f_Date` DATETIME,
  `Note` TEXT
);

CREATE TABLE clsuppliers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountHolder` TEXT,
  `AccountNumber` TEXT,
  `Add1` TEXT,
  `Add2` TEXT,
  `Add3` TEXT,
  `Add4` TEXT,
  `Att` TEXT,
  `BankName` TEXT,
  `BranchCode` TEXT,
  `Code` TEXT,
  `CurrentStatus` TEXT,
  `Description` TEXT,
  `Fax` TEXT,
  `Footer1` TEXT,
  `Footer2` TEXT,
  `Footer3` TEXT,
  `Footer4` TEXT,
  `Header1` TEXT,
  `Header2` TEXT,
  `Header3` TEXT,
  `Header4` TEXT,
  `IncludeInPos` TEXT,
  `PaymentTerms` DOUBLE DEFAULT 0,
  `SettlementDiscount` DOUBLE DEFAULT 0,
  `Tel` TEXT,
  `TradeDiscount` DOUBLE DEFAULT 0,
  `VatNumber` TEXT
);

CREATE TABLE clsupplierspecialprices (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `EndDate` DATE,
  `PriceEx` DOUBLE DEFAULT 0,
  `PriceInc` DOUBLE DEFAULT 0,
  `PriceVat` DOUBLE DEFAULT 0,
  `StartDate` DATE,
  `StockID` INT DEFAULT 0,
  `StockName` TEXT,
  `SupplierID` INT DEFAULT 0,
  `SupplierName` TEXT
);

CREATE TABLE clsuppliertransactions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountCode` TEXT,
  `CRAmount` DOUBLE DEFAULT 0,
  `DPeriod` INT DEFAULT 0,
  `dramount` DOUBLE DEFAULT 0,
  `DRCR` TEXT,
  `FDate` DATETIME,
  `jrrefid` INT DEFAULT 0,
  `pending` INT DEFAULT 0,
  `SourceDocRef` TEXT,
  `StoreCode` INT DEFAULT 0,
  `TransDescription` TEXT,
  `UserID` INT DEFAULT 0,
  `VatType` TEXT
);

CREATE TABLE cltermstypes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `code` TEXT,
  `description` TEXT,
  `DayCount` TEXT,
  `MonthCount` TEXT,
  `CurrentStartDate` DATE,
  `CyclesPerMonth` TEXT,
  `DateNextStatment` DATE,
  `DaysFromInvoice` TEXT,
  `DaysFromStatment` TEXT,
  `DueDate` DATE,
  `firstlast` TEXT,
  `firstlastday` TEXT,
  `FrequencyDescriptionForDO` TEXT,
  `GroupName` TEXT,
  `onefromNextStatment` TEXT,
  `RRZguid` TEXT,
  `StartRefDate` DATE,
  `twofromNextStatment` TEXT,
  `TypeOfAging` TEXT,
  `2BStartDate` DATE,
  `1BStartDate` DATE,
  `3BStartDate` DATE,
  `4BStartDate` DATE
);

CREATE TABLE cltypesofnotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT
);

CREATE TABLE cltypesofpolicies (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AdminFee` TEXT,
  `Code` TEXT,
  `TotalAdditional` DOUBLE DEFAULT 0,
  `TotalBeneficiaries` DOUBLE DEFAULT 0,
  `TotalDependants` DOUBLE DEFAULT 0,
  `TotalExtended` DOUBLE DEFAULT 0,
  `TotalSpouce` DOUBLE DEFAULT 0
);

CREATE TABLE clunderwriters (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AgeCalcMethod` TEXT,
  `code` TEXT,
  `Description` TEXT,
  `groupsCode` TEXT,
  `persalCode` TEXT,
  `sassaCode` TEXT,
  `SupplierDescription` TEXT,
  `SupplierId` INT DEFAULT 0,
  `Underwriter` TEXT,
  `URLDestination` TEXT
);

CREATE TABLE cluseradminprofile (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `adminprofileid` INT DEFAULT 0,
  `salesrepid` INT DEFAULT 0
);

CREATE TABLE clusernotes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountid` INT DEFAULT 0,
  `f_Date` DATETIME,
  `Note` TEXT
);

CREATE TABLE clusers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `allowAdHocDO` TEXT,
  `allpsmachine` TEXT,
  `allpspwd` TEXT,
  `allpsuser` TEXT,
  `bo_bulkpricechange_form` TEXT,
  `bo_cashbook_form` TEXT,
  `bo_cashdrops_form` TEXT,
  `bo_changeshop_menu` TEXT,
  `bo_chartofaccounts_form` TEXT,
  `bo_convertionfactors_form` TEXT,
  `bo_creditorjournal_form` TEXT,
  `bo_customecategories_form` TEXT,
  `bo_customers_form` TEXT,
  `bo_debtorjournal_form` TEXT,
  `bo_deliveries_form` TEXT,
  `bo_delreturns_form` TEXT,
  `bo_drivers_form` TEXT,
  `bo_form_sales_allowdueoveride` TEXT,
  `bo_generaljournal_form` TEXT,
  `bo_globalsettings_menu` TEXT,
  `bo_importchartofaccounts_menu` TEXT,
  `bo_importcustomers_menu` TEXT,
  `bo_importinventory_menu` TEXT,
  `bo_importsuppliers_menu` TEXT,
  `bo_inventory_form` TEXT,
  `bo_inventorycategories_form` TEXT,
  `bo_inventoryjournal_form` TEXT,
  `bo_menu` TEXT,
  `bo_orders_form` TEXT,
  `bo_pricelist_form` TEXT,
  `bo_recurringterms_form` TEXT,
  `BO_Rep_Cus_Age` TEXT,
  `BO_Rep_Cus_AgeD` TEXT,
  `BO_Rep_Cus_AHis` TEXT,
  `BO_Rep_Cus_Bal` TEXT,
  `BO_Rep_Cus_CP` TEXT,
  `BO_Rep_Cus_DelAdd` TEXT,
  `BO_Rep_Cus_LedBG` TEXT,
  `BO_Rep_Cus_LedBS` TEXT,
  `BO_Rep_Cus_LedDG` TEXT,
  `BO_Rep_Cus_LedDS` TEXT,
  `BO_Rep_Cus_Limit` TEXT,
  `BO_Rep_Cus_MiAMo` TEXT,
  `BO_Rep_Cus_ShbD` TEXT,
  `BO_Rep_Cus_ShbP` TEXT,
  `BO_Rep_Cus_ShbPT` TEXT,
  `BO_Rep_Cus_State` TEXT,
  `BO_Rep_Cus_StbD` TEXT,
  `BO_Rep_Cus_StbP` TEXT,
  `BO_Rep_Fin_AssetLedgerDepreciation` TEXT,
  `BO_Rep_Fin_AssetLedgerValues` TEXT,
  `BO_Rep_Fin_BalanceSheetAsat` TEXT,
  `BO_Rep_Fin_BalanceSheetMovement` TEXT,
  `BO_Rep_Fin_CashFlowAsat` TEXT,
  `BO_Rep_Fin_CashFlowMovement` TEXT,
  `BO_Rep_Fin_ChangesinEquityAsat` TEXT,
  `BO_Rep_Fin_ChangesinEquityMovement` TEXT,
  `BO_Rep_Fin_DeferedTaxationReport` TEXT,
  `BO_Rep_Fin_IncomeStatement` TEXT,
  `BO_Rep_Fin_IncomeTaxationReport` TEXT,
  `BO_Rep_Fin_TrialBalanceAsat` TEXT,
  `BO_Rep_Fin_TrialBalanceMovement` TEXT,
  `BO_Rep_Fin_VatByDateBox` TEXT,
  `BO_Rep_Fin_VatByDateDetailed` TEXT,
  `BO_Rep_Fin_VatByPeriodBox` TEXT,
  `BO_Rep_Fin_VatByPeriodDetailed` TEXT,
  `BO_Rep_GL_Balances` TEXT,
  `BO_Rep_GL_CashBookdetails` TEXT,
  `BO_Rep_GL_GeneralJournalDetails` TEXT,
  `BO_Rep_GL_LedgerBatchGroup` TEXT,
  `BO_Rep_GL_LedgerBatchShop` TEXT,
  `BO_Rep_GL_LedgerDetailedGroup` TEXT,
  `BO_Rep_GL_LedgerDetailedShop` TEXT,
  `BO_Rep_Inv_ByAverageCost` TEXT,
  `BO_Rep_Inv_ByLastCost` TEXT,
  `BO_Rep_Inv_InventoryBranchTransferHistory` TEXT,
  `BO_Rep_Inv_InventoryGps` TEXT,
  `BO_Rep_Inv_InventoryGpsdifferentTotarget` TEXT,
  `BO_Rep_Inv_InventoryMovementDetailed` TEXT,
  `BO_Rep_Inv_InventoryMovementSummary` TEXT,
  `BO_Rep_Inv_InventoryPriceLists` TEXT,
  `BO_Rep_Inv_InventoryRe` TEXT,
  `BO_Rep_Inv_StockCountHistory` TEXT,
  `BO_Rep_Pos_AirtimeandElecVariancereport` TEXT,
  `BO_Rep_Pos_CashinsandOutbyTellerCondensed` TEXT,
  `BO_Rep_Pos_CashinsandOutbyTellerDetailed` TEXT,
  `BO_Rep_Pos_CashupAccountSales` TEXT,
  `BO_Rep_Pos_CashupCardSales` TEXT,
  `BO_Rep_Pos_CashupCashIn` TEXT,
  `BO_Rep_Pos_CashupCashOut` TEXT,
  `BO_Rep_Pos_CashupCashSales` TEXT,
  `BO_Rep_Pos_CashupReturns` TEXT,
  `BO_Rep_Pos_CashupSummary` TEXT,
  `BO_Rep_Pos_GrossProfitCondensed` TEXT,
  `BO_Rep_Pos_GrossProfitDetailed` TEXT,
  `BO_Rep_Pos_GrossSalesbyDateCondensed` TEXT,
  `BO_Rep_Pos_GrossSalesbyDateDetailed` TEXT,
  `BO_Rep_Pos_GrossSalesByPeriodCondensed` TEXT,
  `BO_Rep_Pos_GrossSalesByPeriodDetailed` TEXT,
  `BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed` TEXT,
  `BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed` TEXT,
  `BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed` TEXT,
  `BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed` TEXT,
  `BO_Rep_Pos_POSCashupDetailed` TEXT,
  `BO_Rep_Pos_POSCashupOpenBatches` TEXT,
  `BO_Rep_Pos_POSCashupreport` TEXT,
  `BO_Rep_Pos_ReturnsbyDateCondensed` TEXT,
  `BO_Rep_Pos_ReturnsbyDateDetailed` TEXT,
  `BO_Rep_Pos_ReturnsbyPeriodCondensed` TEXT,
  `BO_Rep_Pos_ReturnsbyPeriodDetailed` TEXT,
  `BO_Rep_Pos_SalesbyShopCondensed` TEXT,
  `BO_Rep_Pos_SalesbyShopDetailed` TEXT,
  `BO_Rep_Pos_SalesbyTellerCondensed` TEXT,
  `BO_Rep_Pos_SalesbyTellerDetailed` TEXT,
  `BO_Rep_Pos_TellerActivityCondensed` TEXT,
  `BO_Rep_Pos_TellerActivityDetailed` TEXT,
  `BO_Rep_Pos_TopXClientsbyGP` TEXT,
  `BO_Rep_Pos_TopxClientsbyValue` TEXT,
  `BO_Rep_Pos_TopXInventoryByGp` TEXT,
  `BO_Rep_Pos_TopXInventorybyValue` TEXT,
  `BO_Rep_Sup_A` TEXT,
  `BO_Rep_Sup_AgeingDetails` TEXT,
  `BO_Rep_Sup_AvityHistory` TEXT,
  `BO_Rep_Sup_B` TEXT,
  `BO_Rep_Sup_ByDate` TEXT,
  `BO_Rep_Sup_ByReriod` TEXT,
  `BO_Rep_Sup_DA` TEXT,
  `BO_Rep_Sup_L` TEXT,
  `BO_Rep_Sup_LBG` TEXT,
  `BO_Rep_Sup_LBS` TEXT,
  `BO_Rep_Sup_LDG` TEXT,
  `BO_Rep_Sup_LDS` TEXT,
  `BO_Rep_Sup_PreferedDetailedbyGroup` TEXT,
  `BO_Rep_Sup_PreferedDetailedbyShop` TEXT,
  `BO_Rep_Sup_SupplierStatement` TEXT,
  `bo_routing_form` TEXT,
  `bo_routing_recon_form` TEXT,
  `bo_salesorders_form` TEXT,
  `bo_shops_form` TEXT,
  `bo_stockcheck_form` TEXT,
  `bo_subaccounts_form` TEXT,
  `bo_suppliers_form` TEXT,
  `bo_trucks_form` TEXT,
  `bo_updatestatements_menu` TEXT,
  `bo_users_form` TEXT,
  `bo_vattypes_form` TEXT,
  `Email` TEXT,
  `EnableDisableOTP` TEXT,
  `EndDate` DATE,
  `Level` TEXT,
  `Phone1` TEXT,
  `pos_cashdrop_form` TEXT,
  `pos_cashup_form` TEXT,
  `pos_moneyincard_form` TEXT,
  `pos_moneyincash_form` TEXT,
  `pos_moneyoutcard_form` TEXT,
  `pos_moneyoutcash_form` TEXT,
  `pos_refund_form` TEXT,
  `pos_sales_form` TEXT,
  `SecurityGroup` TEXT,
  `SecurityGroupId` INT DEFAULT 0,
  `Shop` INT DEFAULT 0,
  `startdate` DATE,
  `UserID` TEXT,
  `UserName` TEXT,
  `UserPassword` TEXT
);

CREATE TABLE clusersfiles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT
);

CREATE TABLE cluserstransactions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountCode` TEXT,
  `cramount` DOUBLE DEFAULT 0,
  `DPeriod` INT DEFAULT 0,
  `DRAmount` DOUBLE DEFAULT 0,
  `DRCR` TEXT,
  `FDate` DATETIME,
  `PaymentMethod` TEXT,
  `pending` INT DEFAULT 0,
  `SourceDocRef` TEXT,
  `StoreCode` INT DEFAULT 0,
  `TransDescription` TEXT,
  `UserID` INT DEFAULT 0,
  `VatType` TEXT
);

CREATE TABLE clvarianceaccounts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT
);

CREATE TABLE clvattpes (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Code` TEXT,
  `description` TEXT,
  `VatRate` DOUBLE DEFAULT 0
);

CREATE TABLE tblcashdrops (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `cashupid` DOUBLE DEFAULT 0,
  `Description` TEXT,
  `F_Date` DATETIME,
  `Note` TEXT,
  `processed` INT DEFAULT 0,
  `ReconState` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `totalcash` DOUBLE DEFAULT 0,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblcashups (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `aairtime` TEXT,
  `acash005` DOUBLE DEFAULT 0,
  `acash01` DOUBLE DEFAULT 0,
  `acash02` DOUBLE DEFAULT 0,
  `acash05` DOUBLE DEFAULT 0,
  `acash1` DOUBLE DEFAULT 0,
  `acash10` DOUBLE DEFAULT 0,
  `acash100` DOUBLE DEFAULT 0,
  `acash2` DOUBLE DEFAULT 0,
  `acash20` DOUBLE DEFAULT 0,
  `acash200` DOUBLE DEFAULT 0,
  `acash5` DOUBLE DEFAULT 0,
  `acash50` DOUBLE DEFAULT 0,
  `aelectricity` TEXT,
  `alotto` TEXT,
  `bcash005` DOUBLE DEFAULT 0,
  `bcash01` DOUBLE DEFAULT 0,
  `bcash02` DOUBLE DEFAULT 0,
  `bcash05` DOUBLE DEFAULT 0,
  `bcash1` DOUBLE DEFAULT 0,
  `bcash10` DOUBLE DEFAULT 0,
  `bcash100` DOUBLE DEFAULT 0,
  `bcash2` DOUBLE DEFAULT 0,
  `bcash20` DOUBLE DEFAULT 0,
  `bcash200` DOUBLE DEFAULT 0,
  `bcash5` DOUBLE DEFAULT 0,
  `bcash50` DOUBLE DEFAULT 0,
  `CarryOverFloat` DOUBLE DEFAULT 0,
  `CUStage` INT DEFAULT 0,
  `Description` TEXT,
  `DPeriod` INT DEFAULT 0,
  `DropAccountid` INT DEFAULT 0,
  `DropType` TEXT,
  `F_Date` DATETIME,
  `mairtime` TEXT,
  `mcash005` DOUBLE DEFAULT 0,
  `mcash01` DOUBLE DEFAULT 0,
  `mcash02` DOUBLE DEFAULT 0,
  `mcash05` DOUBLE DEFAULT 0,
  `mcash1` DOUBLE DEFAULT 0,
  `mcash10` DOUBLE DEFAULT 0,
  `mcash100` DOUBLE DEFAULT 0,
  `mcash2` DOUBLE DEFAULT 0,
  `mcash20` DOUBLE DEFAULT 0,
  `mcash200` DOUBLE DEFAULT 0,
  `mcash5` DOUBLE DEFAULT 0,
  `mcash50` DOUBLE DEFAULT 0,
  `mcashintill` DOUBLE DEFAULT 0,
  `melectricity` TEXT,
  `mlotto` TEXT,
  `moneyc` DOUBLE DEFAULT 0,
  `moneys` DOUBLE DEFAULT 0,
  `moneyv` TEXT,
  `airtimes` DOUBLE DEFAULT 0,
  `airtimev` DOUBLE DEFAULT 0,
  `electricitys` DOUBLE DEFAULT 0,
  `electricityv` DOUBLE DEFAULT 0,
  `lottos` DOUBLE DEFAULT 0,
  `lottov` DOUBLE DEFAULT 0,
  `motherAmount1` DOUBLE DEFAULT 0,
  `motherAmount2` DOUBLE DEFAULT 0,
  `motherAmount3` DOUBLE DEFAULT 0,
  `mtotalcash` DOUBLE DEFAULT 0,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `StartFloat` DOUBLE DEFAULT 0,
  `tairtime` TEXT,
  `tcash005` DOUBLE DEFAULT 0,
  `tcash01` DOUBLE DEFAULT 0,
  `tcash02` DOUBLE DEFAULT 0,
  `tcash05` DOUBLE DEFAULT 0,
  `tcash1` DOUBLE DEFAULT 0,
  `tcash10` DOUBLE DEFAULT 0,
  `tcash100` DOUBLE DEFAULT 0,
  `tcash2` DOUBLE DEFAULT 0,
  `tcash20` DOUBLE DEFAULT 0,
  `tcash200` DOUBLE DEFAULT 0,
  `tcash5` DOUBLE DEFAULT 0,
  `tcash50` DOUBLE DEFAULT 0,
  `tcashintill` DOUBLE DEFAULT 0,
  `telectricity` TEXT,
  `TellerName` TEXT,
  `tlotto` TEXT,
  `totalaccountrefunds` DOUBLE DEFAULT 0,
  `totalaccountsales` DOUBLE DEFAULT 0,
  `TotalBanked` DOUBLE DEFAULT 0,
  `totalcardouts` DOUBLE DEFAULT 0,
  `totalcardrefunds` DOUBLE DEFAULT 0,
  `totalcardsales` DOUBLE DEFAULT 0,
  `totalcardsin` DOUBLE DEFAULT 0,
  `totalCash` DOUBLE DEFAULT 0,
  `totalcashins` DOUBLE DEFAULT 0,
  `totalcashouts` DOUBLE DEFAULT 0,
  `totalcashrefunds` DOUBLE DEFAULT 0,
  `totalcashsales` DOUBLE DEFAULT 0,
  `totCashDrops` TEXT,
  `totherAmount1` DOUBLE DEFAULT 0,
  `totherAmount2` DOUBLE DEFAULT 0,
  `totherAmount3` DOUBLE DEFAULT 0,
  `ttotalcash` DOUBLE DEFAULT 0,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblcustomerinteraccounttransfers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountFrom` TEXT,
  `AccountTo` TEXT,
  `Amount` DOUBLE DEFAULT 0,
  `CustomerID` INT DEFAULT 0,
  `CustomerName` TEXT,
  `Description` TEXT,
  `DPeriod` INT DEFAULT 0,
  `F_Date` DATETIME,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `userid` INT DEFAULT 0
);

CREATE TABLE tbldeliveries (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Collect` TEXT,
  `DeliverNote` TEXT,
  `deliverycost` DOUBLE DEFAULT 0,
  `DeliveryDate` DATE,
  `deliveryInstructions` TEXT,
  `DeliveryVat` DOUBLE DEFAULT 0,
  `deliveryVatType` TEXT,
  `DPeriod` TEXT,
  `OrderID` INT DEFAULT 0,
  `OrderNumber` TEXT,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `rounding` DOUBLE DEFAULT 0,
  `shopid` INT DEFAULT 0,
  `Supplier` TEXT,
  `SupplierName` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tbldeliverylines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AmountDelivered` DOUBLE DEFAULT 0,
  `Deliveryid` INT DEFAULT 0,
  `DeliveryUnit` TEXT,
  `Description` TEXT,
  `exclPrice` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `StockId` INT DEFAULT 0,
  `TotalPrice` DOUBLE DEFAULT 0,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `UnitPrice` DOUBLE DEFAULT 0,
  `VatAmount` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0
);

CREATE TABLE tbldelvehicles (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `Descriptions` TEXT
);

CREATE TABLE tbldriversheets (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AuditReport` LONGBLOB,
  `CollectSheet` LONGBLOB,
  `driverid` INT DEFAULT 0,
  `DriverSheet` LONGBLOB,
  `F_Date` DATETIME,
  `Packlist` LONGBLOB,
  `processed` INT DEFAULT 0,
  `Reference` TEXT,
  `Routsheet` LONGBLOB,
  `shopid` INT DEFAULT 0,
  `SpecialPackList` LONGBLOB,
  `TruckID` INT DEFAULT 0,
  `userid` INT DEFAULT 0
);

CREATE TABLE tbldriversheetslines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AssignedID` INT DEFAULT 0,
  `drivertripsid` INT DEFAULT 0,
  `InvoiceTotal` DOUBLE DEFAULT 0,
  `RecieptNumber` TEXT,
  `RecieptTotal` DOUBLE DEFAULT 0,
  `ReturnNumber` TEXT,
  `ReturnTotal` DOUBLE DEFAULT 0,
  `salesinvoiceID` INT DEFAULT 0,
  `TotalDue` DOUBLE DEFAULT 0,
  `TotalDueNow` DOUBLE DEFAULT 0
);

CREATE TABLE tblgeneraljournal (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Allocate` TEXT,
  `CheckedForCustomerPayments` INT DEFAULT 0,
  `contraaccount` TEXT,
  `contraaccountid` INT DEFAULT 0,
  `contradrcr` TEXT,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `General` TEXT,
  `JournalType` TEXT,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `TransDescription` TEXT,
  `userid` INT DEFAULT 0,
  `vattype` TEXT,
  `vattypeid` INT DEFAULT 0
);

CREATE TABLE tblgeneraljournallines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccDescription` TEXT,
  `AccountDescription` TEXT,
  `AccountID` TEXT,
  `Allocations` TEXT,
  `contraaccount` TEXT,
  `contraaccountid` TEXT,
  `Credit` DOUBLE DEFAULT 0,
  `Debit` DOUBLE DEFAULT 0,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `IncreseDecrese` TEXT,
  `JournalID` INT DEFAULT 0,
  `jrntype` TEXT,
  `jrrefid` INT DEFAULT 0,
  `newcost` DOUBLE DEFAULT 0,
  `oldcost` DOUBLE DEFAULT 0,
  `quantuty` TEXT,
  `TransDescription` TEXT,
  `VatRate` DOUBLE DEFAULT 0,
  `vattype` TEXT,
  `vattypeid` TEXT
);

CREATE TABLE tbljournallinesallocations (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `CrBalance` DOUBLE DEFAULT 0,
  `Credit` DECIMAL(18,4) DEFAULT 0,
  `Debit` DECIMAL(18,4) DEFAULT 0,
  `DrBalance` DOUBLE DEFAULT 0,
  `JournalLineID` INT DEFAULT 0,
  `shop` TEXT
);

CREATE TABLE tblmanufacture (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `DefaultUnit` TEXT,
  `Description` TEXT,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `Itemid` INT DEFAULT 0,
  `Processed` INT DEFAULT 0,
  `Quant` TEXT,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblmanufacturelines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `exclPrice` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `ItemID` INT DEFAULT 0,
  `manufactureid` INT DEFAULT 0,
  `oCost` DOUBLE DEFAULT 0,
  `quantityUsed` DOUBLE DEFAULT 0,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `unitofMeasure` TEXT,
  `VatAmount` DOUBLE DEFAULT 0
);

CREATE TABLE tblorders (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Collect` TEXT,
  `deliveryInstructions` TEXT,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `Supplier` TEXT,
  `SupplierName` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblorderslines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `DeliveryUnit` TEXT,
  `Description` TEXT,
  `exclPrice` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `orderid` INT DEFAULT 0,
  `quantity` DOUBLE DEFAULT 0,
  `stockid` INT DEFAULT 0,
  `SuppCode` TEXT,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `UnitPrice` DOUBLE DEFAULT 0,
  `VatAmount` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0
);

CREATE TABLE tblpayments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Account` INT DEFAULT 0,
  `AmountPaid` DOUBLE DEFAULT 0,
  `cashupid` DOUBLE DEFAULT 0,
  `Description` TEXT,
  `F_Date` DATETIME,
  `Note` TEXT,
  `PaymentMethod` TEXT,
  `processed` INT DEFAULT 0,
  `Reason` TEXT,
  `ReconState` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `TypeOfTrans` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblpddmembers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountNumber` TEXT,
  `Active` TEXT,
  `Citizenship1` TEXT,
  `CountryOfBirth` TEXT,
  `CountryOfOrigin` TEXT,
  `CountryOfResidence` TEXT,
  `DateOfBirth` DATE,
  `FirstName` TEXT,
  `flagforcheck` TEXT,
  `Gender` TEXT,
  `IDNumber` TEXT,
  `InceptionDate` DATE,
  `LastDateRun` DATETIME,
  `LastName` TEXT,
  `Nationality1` TEXT,
  `PassportCountry` TEXT,
  `PassportNumber` TEXT,
  `PhysicalAddress` TEXT,
  `PostalAdress` TEXT,
  `ProductType` TEXT,
  `ReturnedRisk` TEXT,
  `SourceOfFunds` TEXT,
  `StatusCode` TEXT,
  `TelephoneNumber` TEXT,
  `TerminationDate` DATE,
  `theFilename` TEXT
);

CREATE TABLE tblpoliciessales (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AgeG` TEXT,
  `CellNumber` TEXT,
  `Cover` DOUBLE DEFAULT 0,
  `CustomerID` INT DEFAULT 0,
  `CustomerName` TEXT,
  `DateOfBirth` DATE,
  `Description` TEXT,
  `DPeriod` INT DEFAULT 0,
  `EffectiveDate` DATE,
  `F_Date` DATETIME,
  `FullNames` TEXT,
  `Gender` TEXT,
  `IDNumber` TEXT,
  `InceptionDate` DATE,
  `linkcontactinfo` TEXT,
  `linkfirstname` TEXT,
  `linkrelationmainmember` TEXT,
  `linkrelationpayer` TEXT,
  `linksurname` TEXT,
  `MainPolicyID` INT DEFAULT 0,
  `PaymentMethod` TEXT,
  `PaymentMethodID` INT DEFAULT 0,
  `PolicyApplicationBatchId` INT DEFAULT 0,
  `PolicyType` TEXT,
  `premiumautoincrease` TEXT,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `SalesRep` TEXT,
  `shopid` INT DEFAULT 0,
  `Stage` INT DEFAULT 0,
  `Surname` TEXT,
  `Suspended` INT DEFAULT 0,
  `Title` TEXT,
  `userid` INT DEFAULT 0,
  `waitingperiodwaived` TEXT
);

CREATE TABLE tblpolicyclaims (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Address` TEXT,
  `Ageofdeceased` TEXT,
  `Amoutndedcuctedfromclaim` TEXT,
  `Bank` TEXT,
  `BankAccount` TEXT,
  `Branch` TEXT,
  `CauseOfDeath` TEXT,
  `CellNumber` TEXT,
  `Claimamountdeceased` DOUBLE DEFAULT 0,
  `ClaimamountMainMember` DOUBLE DEFAULT 0,
  `ClaimTobepaid` TEXT,
  `CurrentStatus` TEXT,
  `DateOfBirth` DATE,
  `DateOfDeath` DATE,
  `Datethefirstpaymentwasmade` DATE,
  `DisabledYN` TEXT,
  `DPeriod` INT DEFAULT 0,
  `EffectiveDate` DATE,
  `F_Date` DATETIME,
  `Fullamountowing` DOUBLE DEFAULT 0,
  `FullNames` TEXT,
  `Gender` TEXT,
  `IDNumber` TEXT,
  `InceptionDate` DATE,
  `MaritalStatus` TEXT,
  `MemberID` INT DEFAULT 0,
  `MemberShipNumber` TEXT,
  `Numberofmonths` TEXT,
  `PolicyID` INT DEFAULT 0,
  `PolicyRelation` TEXT,
  `processed` INT DEFAULT 0,
  `Reference` TEXT,
  `RelationToMainMember` TEXT,
  `shopid` INT DEFAULT 0,
  `Stage` INT DEFAULT 0,
  `Status` TEXT,
  `StudenYN` TEXT,
  `Surname` TEXT,
  `Title` TEXT,
  `userid` INT DEFAULT 0,
  `waitingperiod` TEXT
);

CREATE TABLE tblpolicyclaimsaudittrail (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Active` INT DEFAULT 0,
  `customerpolicyclaimid` INT DEFAULT 0,
  `F_DateEnterState` DATETIME,
  `F_DateExitState` DATETIME,
  `PreviousStateID` INT DEFAULT 0,
  `PreviousStatus` TEXT,
  `Status` TEXT,
  `UserID` INT DEFAULT 0,
  `UserName` TEXT
);

CREATE TABLE tblpolicyclaimsdocuments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Comment2` TEXT,
  `Description` TEXT,
  `f_Date` DATETIME,
  `mainid` INT DEFAULT 0,
  `TheFile` LONGBLOB,
  `ThefileName` TEXT,
  `theTypeOfDocument` TEXT
);

CREATE TABLE tblpolicyclaimsproducts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccidentalCover` DOUBLE DEFAULT 0,
  `claimId` INT DEFAULT 0,
  `DefaultMaxAge` TEXT,
  `DefaultMinAge` TEXT,
  `EffectiveDate` DATE,
  `RiderCover` DOUBLE DEFAULT 0,
  `waitingperiodmonth` TEXT
);

CREATE TABLE tblpolicymembers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Address` TEXT,
  `Age` INT DEFAULT 0,
  `Bank` TEXT,
  `BankAccount` TEXT,
  `Branch` TEXT,
  `CellNumber` TEXT,
  `CurrentStatus` TEXT,
  `DateOfBirth` DATE,
  `DisabledYN` TEXT,
  `EffectiveDate` DATE,
  `FullNames` TEXT,
  `Gender` TEXT,
  `IDNumber` TEXT,
  `InceptionDate` DATE,
  `MaritalStatus` TEXT,
  `MasterPolicyID` TEXT,
  `MemberShipNumber` TEXT,
  `policiessubID` INT DEFAULT 0,
  `PolicyRelation` TEXT,
  `RelationToMainMember` TEXT,
  `Stage` INT DEFAULT 0,
  `StudenYN` TEXT,
  `Surname` TEXT,
  `Title` TEXT,
  `premiumautoincrease` TEXT,
  `waitingperiodwaived` TEXT,
  `Description` TEXT,
  `MainPolicyID` INT DEFAULT 0,
  `AgeG` TEXT,
  `F_Date` DATETIME
);

CREATE TABLE tblpolicysub (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AdminFee` DOUBLE DEFAULT 0,
  `AgeG` TEXT,
  `AgentComMonthly` DOUBLE DEFAULT 0,
  `AgentComOnceOff` DOUBLE DEFAULT 0,
  `Comoption` TEXT,
  `ComRunTimes` INT DEFAULT 0,
  `CurrentStatus` TEXT,
  `EffectiveDate` DATE,
  `InceptionDate` DATE,
  `LinktoMember` INT DEFAULT 0,
  `MainProduct` TEXT,
  `MasterPolicyID` INT DEFAULT 0,
  `MaxAge` TEXT,
  `MinAge` TEXT,
  `PaymentMethod` TEXT,
  `PeopleCovered` TEXT,
  `policyID` INT DEFAULT 0,
  `PolicyType` TEXT,
  `PreAdministrator` TEXT,
  `PreParlour` DOUBLE DEFAULT 0,
  `PreUnderwriter` TEXT,
  `RecuringPaymentID` INT DEFAULT 0,
  `Stage` INT DEFAULT 0,
  `TCover` DOUBLE DEFAULT 0,
  `premiumautoincrease` TEXT,
  `waitingperiodwaived` TEXT,
  `Description` TEXT,
  `MainPolicyID` INT DEFAULT 0,
  `F_Date` DATETIME
);

CREATE TABLE tblpolicysubcovers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccidentalCover` DOUBLE DEFAULT 0,
  `CoverAmount` DOUBLE DEFAULT 0,
  `DefaultMaxAge` TEXT,
  `DefaultMinAge` TEXT,
  `EffectiveDate` DATE,
  `memberid` TEXT,
  `policysubid` INT DEFAULT 0,
  `RiderCover` DOUBLE DEFAULT 0,
  `stage` TEXT,
  `waitingperiodmonth` TEXT
);

CREATE TABLE tblreceipts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Account` TEXT,
  `AccountCode` TEXT,
  `AmountPaid` DOUBLE DEFAULT 0,
  `cashupid` DOUBLE DEFAULT 0,
  `Description` TEXT,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `LinkedToDriver` INT DEFAULT 0,
  `Note` TEXT,
  `PaymentMethod` TEXT,
  `processed` INT DEFAULT 0,
  `Reason` TEXT,
  `ReconState` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `theid` INT DEFAULT 0,
  `TypeOfTrans` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblrouting (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AssignedTo` INT DEFAULT 0,
  `csPriority` INT DEFAULT 0,
  `DelDestination` TEXT,
  `DelSequence` INT DEFAULT 0,
  `RouteType` INT DEFAULT 0,
  `RoutingStatus` INT DEFAULT 0,
  `SalesDate` DATE,
  `salesID` INT DEFAULT 0,
  `theOrder` TEXT
);

CREATE TABLE tblroutinginstructions (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `descriptions` TEXT
);

CREATE TABLE tblsales (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AmountDue` DOUBLE DEFAULT 0,
  `cashupid` DOUBLE DEFAULT 0,
  `collecordeliver` TEXT,
  `Customer` INT DEFAULT 0,
  `CustomerName` TEXT,
  `DateDue` DATE,
  `deliveryInstructions` TEXT,
  `Discount` DOUBLE DEFAULT 0,
  `DPeriod` INT DEFAULT 0,
  `F_Date` DATETIME,
  `invoiceNotes` TEXT,
  `Note` TEXT,
  `OrderNumber` TEXT,
  `PaymentMethod` TEXT,
  `processed` INT DEFAULT 0,
  `RealTotal` DOUBLE DEFAULT 0,
  `ReconState` INT DEFAULT 0,
  `Reference` TEXT,
  `SalesRep` TEXT,
  `shopid` INT DEFAULT 0,
  `StickerTotal` DOUBLE DEFAULT 0,
  `Suspended` INT DEFAULT 0,
  `totEx` TEXT,
  `totIncl` DOUBLE DEFAULT 0,
  `totVat` DOUBLE DEFAULT 0,
  `TypeOfSale` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblsaleslines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `Discount` DOUBLE DEFAULT 0,
  `ExclAmountbase` DOUBLE DEFAULT 0,
  `exclPrice` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `oCost` DOUBLE DEFAULT 0,
  `PriceOver` DOUBLE DEFAULT 0,
  `quantity` DOUBLE DEFAULT 0,
  `quantity_adj` DOUBLE DEFAULT 0,
  `SalesID` INT DEFAULT 0,
  `StockID` TEXT,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `unitofMeasure` TEXT,
  `VatAmount` DOUBLE DEFAULT 0,
  `VatAmountbase` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0,
  `unitPrice` DOUBLE DEFAULT 0,
  `totalPrice` DOUBLE DEFAULT 0,
  `totalprice_adj` DOUBLE DEFAULT 0,
  `exclPrice_adj` DOUBLE DEFAULT 0,
  `inculPrice_adj` DOUBLE DEFAULT 0,
  `VatAmount_adj` DOUBLE DEFAULT 0
);

CREATE TABLE tblsalesreturned (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `cashupid` DOUBLE DEFAULT 0,
  `Customer` INT DEFAULT 0,
  `CustomerName` TEXT,
  `DPeriod` INT DEFAULT 0,
  `F_Date` DATETIME,
  `LinkedToDriver` INT DEFAULT 0,
  `Note` TEXT,
  `PaymentMethod` TEXT,
  `processed` INT DEFAULT 0,
  `ReconState` INT DEFAULT 0,
  `Reference` TEXT,
  `SaleRef` TEXT,
  `SalesId` INT DEFAULT 0,
  `shopid` INT DEFAULT 0,
  `Suspended` INT DEFAULT 0,
  `TypeOfSale` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblsalesreturnedlines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Description` TEXT,
  `Discount` DOUBLE DEFAULT 0,
  `ExclAmountbase` DOUBLE DEFAULT 0,
  `exclPrice` DOUBLE DEFAULT 0,
  `exclPrice_adj` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `inculPrice_adj` DOUBLE DEFAULT 0,
  `oCost` DOUBLE DEFAULT 0,
  `quantity` DOUBLE DEFAULT 0,
  `quantity_adj` DOUBLE DEFAULT 0,
  `SalesID` INT DEFAULT 0,
  `StockID` TEXT,
  `tblsalesreturnedline` TEXT,
  `totalPrice` DOUBLE DEFAULT 0,
  `totalprice_adj` DOUBLE DEFAULT 0,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `unitofMeasure` TEXT,
  `unitPrice` DOUBLE DEFAULT 0,
  `VatAmount` DOUBLE DEFAULT 0,
  `VatAmount_adj` DOUBLE DEFAULT 0,
  `VatAmountbase` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0
);

CREATE TABLE tblservers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `IPadress` TEXT,
  `offset` TEXT,
  `ServerName` TEXT,
  `ServerUUID` TEXT
);

CREATE TABLE tblshopsupplier (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `EFTRef` TEXT,
  `IsActive` INT DEFAULT 0,
  `shopid` INT DEFAULT 0,
  `supplierid` INT DEFAULT 0
);

CREATE TABLE tblstockadjustments (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `InventoryCategory` TEXT,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `Remarks` TEXT,
  `shopid` INT DEFAULT 0,
  `SupplierID` INT DEFAULT 0,
  `SupplierName` TEXT,
  `userid` INT DEFAULT 0,
  `VarianceAccount` TEXT,
  `VarianceAccountID` INT DEFAULT 0
);

CREATE TABLE tblstockadjustmentslines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AdjustmentID` INT DEFAULT 0,
  `BulkUnitMeasure` TEXT,
  `cf` TEXT,
  `currentcost` DOUBLE DEFAULT 0,
  `Description` TEXT,
  `InputOriginal` DOUBLE DEFAULT 0,
  `InputTotal` DOUBLE DEFAULT 0,
  `ItemExclude` INT DEFAULT 0,
  `stockId` INT DEFAULT 0,
  `SystemOriginal` TEXT,
  `TotalBulk` DOUBLE DEFAULT 0,
  `TotalDif` DOUBLE DEFAULT 0,
  `TotalUnits` DOUBLE DEFAULT 0,
  `UnitofMeasure` TEXT
);

CREATE TABLE tblstockreturns (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `deliverycost` DOUBLE DEFAULT 0,
  `Deliveryid` TEXT,
  `DeliveryVat` DOUBLE DEFAULT 0,
  `deliveryVatType` TEXT,
  `DPeriod` TEXT,
  `F_Date` DATETIME,
  `Processed` INT DEFAULT 0,
  `ReasonGiven` TEXT,
  `Reference` TEXT,
  `rounding` DOUBLE DEFAULT 0,
  `shopid` INT DEFAULT 0,
  `Supplier` TEXT,
  `SupplierName` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblstockreturnslines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AmountDelivered` DOUBLE DEFAULT 0,
  `DeliveryUnit` TEXT,
  `Description` TEXT,
  `exclPrice` DOUBLE DEFAULT 0,
  `ExprDate` DATE,
  `inculPrice` DOUBLE DEFAULT 0,
  `lineid` INT DEFAULT 0,
  `ReasonGiven` TEXT,
  `StockId` INT DEFAULT 0,
  `StockReturnsId` INT DEFAULT 0,
  `TotalPrice` DOUBLE DEFAULT 0,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `UnitPrice` DOUBLE DEFAULT 0,
  `VatAmount` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0
);

CREATE TABLE tbltransfers (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Collect` TEXT,
  `DeliveryDate` DATE,
  `deliveryInstructions` TEXT,
  `destinationshopid` TEXT,
  `DPeriod` TEXT,
  `OriginalRef` TEXT,
  `OriginalRefID` INT DEFAULT 0,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `ShopName` TEXT,
  `TransferDate` DATE,
  `TypeOfTransfer` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tbltransferslines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AmountDamaged` DOUBLE DEFAULT 0,
  `AmountDelivered` DOUBLE DEFAULT 0,
  `AmountReceived` DOUBLE DEFAULT 0,
  `AmountShort` DOUBLE DEFAULT 0,
  `Deliveryid` INT DEFAULT 0,
  `DeliveryUnit` TEXT,
  `Description` TEXT,
  `exclPrice` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `IntershopTransferRate` DOUBLE DEFAULT 0,
  `Notes` TEXT,
  `originalid` INT DEFAULT 0,
  `StockId` INT DEFAULT 0,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `VatAmount` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0
);

CREATE TABLE tbltransferslinesderivedcosts (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `costc` DOUBLE DEFAULT 0,
  `stockid` INT DEFAULT 0,
  `translineid` INT DEFAULT 0
);

CREATE TABLE tblversion (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AccountsPer` TEXT,
  `AdminFee` DOUBLE DEFAULT 0,
  `AdminFeePerPayerorPolicy` TEXT,
  `AdministerPolicies` TEXT,
  `Airtime` TEXT,
  `AllowBlanceOverride` TEXT,
  `AllowFrozen` TEXT,
  `AllowSuspend` TEXT,
  `allpsBranch_cd` TEXT,
  `allpsintegrator` TEXT,
  `allpsorg_cd` TEXT,
  `allpsproduct` TEXT,
  `allpsversion` TEXT,
  `avsprovider` TEXT,
  `backgrounImmage` LONGBLOB,
  `backgrounImmageFileName` TEXT,
  `CardFirstIssue` TEXT,
  `CardSecondIssue` TEXT,
  `cod` TEXT,
  `CustomerSortby` TEXT,
  `DefaultPriceList` TEXT,
  `DefaultVatType` TEXT,
  `duediligencechecklist` LONGBLOB,
  `DueDiligenceScript` LONGBLOB,
  `Electricity` TEXT,
  `EMailTemplate` LONGBLOB,
  `ExclInclBased` TEXT,
  `HistoryLimit` DOUBLE DEFAULT 0,
  `IntershopTransferRate` DOUBLE DEFAULT 0,
  `Inventory` TEXT,
  `InvoiceReportName` TEXT,
  `juristicrepchecklist` LONGBLOB,
  `LockRepCode` TEXT,
  `Logtime` DOUBLE DEFAULT 0,
  `Lotto` TEXT,
  `loyaltypointsliabilityaccount` TEXT,
  `managepricesexternal` DOUBLE DEFAULT 0,
  `MaxPhoneNumberUsageLimit` DOUBLE DEFAULT 0,
  `MiddlePhoneNumberUsageLimit` DOUBLE DEFAULT 0,
  `moneytopoints` DOUBLE DEFAULT 0,
  `panaceaAPIURL` TEXT,
  `PaymentPlan` TEXT,
  `pointstomoney` TEXT,
  `policyCertificate` TEXT,
  `PolicyPrefix` TEXT,
  `posoverides` TEXT,
  `PrintOrderWithSale` TEXT,
  `repchecklist` LONGBLOB,
  `RoutingIntigrate` DOUBLE DEFAULT 0,
  `RoyalfinClientCode` TEXT,
  `smsuserid` INT DEFAULT 0,
  `smsuseridpanacea` TEXT,
  `smsuserpsw` TEXT,
  `smsuserpswpanacea` TEXT,
  `SystemUserAccount` INT DEFAULT 0,
  `ThefileFactsheet` LONGBLOB,
  `ThefileNameFactsheet` TEXT,
  `themetemplate` LONGBLOB,
  `TypeOfBusiness` TEXT,
  `UseDOIntergration` TEXT,
  `useloyalty` TEXT,
  `FuneralPolSupplierID` INT DEFAULT 0,
  `FuneralPolSupplierName` TEXT,
  `VatTypeFuneralPol` INT DEFAULT 0,
  `WasteAccount` TEXT
);

CREATE TABLE tblwaste (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `Collect` TEXT,
  `deliveryInstructions` TEXT,
  `destinationshopid` TEXT,
  `DPeriod` INT DEFAULT 0,
  `Processed` INT DEFAULT 0,
  `Reference` TEXT,
  `shopid` INT DEFAULT 0,
  `ShopName` TEXT,
  `TransferDate` DATE,
  `TypeOfTransfer` TEXT,
  `userid` INT DEFAULT 0
);

CREATE TABLE tblwastelines (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `AmountDelivered` DOUBLE DEFAULT 0,
  `AmountReceived` DOUBLE DEFAULT 0,
  `Deliveryid` INT DEFAULT 0,
  `DeliveryUnit` TEXT,
  `Description` TEXT,
  `exclPrice` DOUBLE DEFAULT 0,
  `inculPrice` DOUBLE DEFAULT 0,
  `IntershopTransferRate` DOUBLE DEFAULT 0,
  `StockId` INT DEFAULT 0,
  `uCostExcl` DOUBLE DEFAULT 0,
  `uCostIncl` DOUBLE DEFAULT 0,
  `VatAmount` DOUBLE DEFAULT 0,
  `vatrate` DOUBLE DEFAULT 0
);

CREATE TABLE temps (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `C0` TEXT,
  `C1` TEXT,
  `C13` TEXT,
  `C14` TEXT,
  `C15` TEXT,
  `C16` TEXT,
  `C17` TEXT,
  `C18` TEXT,
  `C19` TEXT,
  `C2` TEXT,
  `C21` TEXT,
  `C23` TEXT,
  `C24` TEXT,
  `C25` TEXT,
  `C26` TEXT,
  `C29` TEXT,
  `C3` TEXT,
  `C31` TEXT,
  `C4` TEXT,
  `C6` TEXT,
  `userid` INT DEFAULT 0
);
