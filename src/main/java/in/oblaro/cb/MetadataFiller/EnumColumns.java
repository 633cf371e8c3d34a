/*
 * Maps each enum-valued database column, keyed as the table name, a '#', then the column name, to
 * the fully qualified class name of the enum it holds. The static initializer fills the map once,
 * when the class is first initialized, and the class has no methods, so other code in this package
 * reads the field directly. The values are plain strings, and no enum class is loaded or checked
 * here. Any table and column pair without an entry comes back from Map.get as null.
 */
package in.oblaro.cb.MetadataFiller;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves only as a holder for the static map; it has no instance state, and nothing here creates
 * an instance.
 */
public class EnumColumns {
	/**
	 * Package-private and not final, so any class in this package can read it and can also add,
	 * replace or remove entries after startup; a plain HashMap keeps no order and does not guard
	 * concurrent writes. String keys compare exactly and case-sensitively, so 'Persons#gender'
	 * would not find the 'persons#gender' entry.
	 */
	static Map<String, String> enumTableColumnMap = new HashMap<String,String>();
	static {
    // Worked example: for table academies and column academicTypeCode the key is
    // 'academies#academicTypeCode', and a get with that exact string returns
    // 'in.oblaro.academia.common.enumeration.AcademyType'. The table part uses underscores while
    // the column part keeps its camelCase spelling, and a lookup must build the key the same way.
    enumTableColumnMap.put("academies#academicTypeCode", "in.oblaro.academia.common.enumeration.AcademyType");
    enumTableColumnMap.put("accounting_balances#accountType", "in.oblaro.academia.common.enumeration.AccountType");
    // The column name inactiveReasonCode also appears under users, mapped to UserInactiveReason,
    // so the table prefix is what keeps the two apart; a map keyed by column name alone could hold
    // only one of them.
    enumTableColumnMap.put("admission#inactiveReasonCode", "in.oblaro.academia.common.enumeration.AdmissionInactiveReason");
    enumTableColumnMap.put("admission_program_course#status", "in.oblaro.academia.common.enumeration.AdmissionProgramCourseEnum");
    // status is the most shared column name in this list, and its enum depends on the table: here
    // AdmissionStatusType, on the line above AdmissionProgramCourseEnum, and elsewhere
    // BookingStatus, DocumentStatus, PaymentStatus and more.
    enumTableColumnMap.put("admission#status", "in.oblaro.academia.common.enumeration.AdmissionStatusType");
    enumTableColumnMap.put("application_admission_detail#admissionType", "in.oblaro.academia.common.enumeration.AdmissionType");
    // One enum can back several columns, but each column still needs its own key: AmountType is
    // reached from three tables, and there is no wildcard that would cover a fourth.
    enumTableColumnMap.put("fee_dependant_head_config#amountType", "in.oblaro.academia.common.enumeration.AmountType");
    enumTableColumnMap.put("fee_stage_head_config#amountType", "in.oblaro.academia.common.enumeration.AmountType");
    enumTableColumnMap.put("sponsorship_installments#amountType", "in.oblaro.academia.common.enumeration.AmountType");
    // The enum need not share the column's name, as documentFor resolving to Applicability shows,
    // so the class cannot be derived from the column name and must be listed.
    enumTableColumnMap.put("slctn_stage_documents#documentFor", "in.oblaro.academia.common.enumeration.Applicability");
    enumTableColumnMap.put("application_required_documents#applicableAt", "in.oblaro.academia.common.enumeration.ApplicableAt");
    enumTableColumnMap.put("prog_slctn_process_checklist#applicableAt", "in.oblaro.academia.common.enumeration.ApplicableAt");
    enumTableColumnMap.put("prog_slctn_process_document#applicableAt", "in.oblaro.academia.common.enumeration.ApplicableAt");
    enumTableColumnMap.put("application_prog_stage#replacementStatus", "in.oblaro.academia.common.enumeration.ApplicantReplacementStatus");
    enumTableColumnMap.put("application_prog_stage#currentStatus", "in.oblaro.academia.common.enumeration.ApplicationProgramStageStatusEnum");
    enumTableColumnMap.put("application_prog_stage_status#status", "in.oblaro.academia.common.enumeration.ApplicationProgramStageStatusEnum");
    enumTableColumnMap.put("application#currentStatus", "in.oblaro.academia.common.enumeration.ApplicationStatus");
    enumTableColumnMap.put("application_program#currentStatus", "in.oblaro.academia.common.enumeration.ApplicationProgramStatus");
    enumTableColumnMap.put("installment_details#status", "in.oblaro.academia.common.enumeration.ApprovalStatus");
    enumTableColumnMap.put("faculty_course_attendance_details#attendanceStatus", "in.oblaro.academia.common.enumeration.AttendanceStatus");
    enumTableColumnMap.put("faculty_program_attendance#attendanceStatus", "in.oblaro.academia.common.enumeration.AttendanceStatus");
    enumTableColumnMap.put("student_course_attendance_details#attendanceStatus", "in.oblaro.academia.common.enumeration.AttendanceStatus");
    enumTableColumnMap.put("student_program_attendance_details#attendanceStatus", "in.oblaro.academia.common.enumeration.AttendanceStatus");
    enumTableColumnMap.put("attendance_academylocationwise_setup#studentAttendanceType", "in.oblaro.academia.common.enumeration.AttendanceType");
    // faculty_program_attendance has two entries, attendanceStatus resolving to AttendanceStatus a
    // few lines up and attendanceType here resolving to AttendanceType, so one table can have any
    // number of enum columns, each under its own key.
    enumTableColumnMap.put("faculty_program_attendance#attendanceType", "in.oblaro.academia.common.enumeration.AttendanceType");
    enumTableColumnMap.put("leave_report#attendanceType", "in.oblaro.academia.common.enumeration.AttendanceType");
    enumTableColumnMap.put("student_program_attendance#attendanceType", "in.oblaro.academia.common.enumeration.AttendanceType");
    enumTableColumnMap.put("accounting_config#batchMode", "in.oblaro.academia.common.enumeration.BatchMode");
    enumTableColumnMap.put("bill_header#billGenerationType", "in.oblaro.academia.common.enumeration.BillGenerationType");
    enumTableColumnMap.put("bill_header_tracking#billGenerationType", "in.oblaro.academia.common.enumeration.BillGenerationType");
    enumTableColumnMap.put("fee_plan_submission_sch#billingType", "in.oblaro.academia.common.enumeration.BillingType");
    enumTableColumnMap.put("bill_header#billStatus", "in.oblaro.academia.common.enumeration.BillStatus");
    enumTableColumnMap.put("bill_header_tracking#billStatus", "in.oblaro.academia.common.enumeration.BillStatus");
    // applicant_person and persons are listed in pairs for bloodGroup, gender and maritalStatus,
    // each pair pointing at one enum; adding such a column for one table does not add it for the
    // other.
    enumTableColumnMap.put("applicant_person#bloodGroup", "in.oblaro.academia.common.enumeration.BloodGroup");
    enumTableColumnMap.put("persons#bloodGroup", "in.oblaro.academia.common.enumeration.BloodGroup");
    enumTableColumnMap.put("resource_bookings#status", "in.oblaro.academia.common.enumeration.BookingStatus");
    enumTableColumnMap.put("calendars#status", "in.oblaro.academia.common.enumeration.CalendarStatus");
    enumTableColumnMap.put("certificates#certificateApplicableTo", "in.oblaro.academia.common.enumeration.CertificateApplicableTo");
    enumTableColumnMap.put("certificates#certificateCategory", "in.oblaro.academia.common.enumeration.CertificateCategory");
    enumTableColumnMap.put("applicant_physical_characteristics#hairColor", "in.oblaro.academia.common.enumeration.Color");
    enumTableColumnMap.put("completions#status", "in.oblaro.academia.common.enumeration.CompletionStatus");
    enumTableColumnMap.put("completion_trans_type_certs#completionStatus", "in.oblaro.academia.common.enumeration.CompletionStatus");
    enumTableColumnMap.put("transaction_types#completionTransactionType", "in.oblaro.academia.common.enumeration.CompletionTransactionType");
    enumTableColumnMap.put("config_control_account#configurationKey", "in.oblaro.academia.common.enumeration.ConfigurationKeyForTally");
    enumTableColumnMap.put("config_control_account#controlAccountMappingFor", "in.oblaro.academia.common.enumeration.ControlAccountMappingFor");
    enumTableColumnMap.put("course_topic_coverage#status", "in.oblaro.academia.common.enumeration.CourseTopicCoverageStatusEnum");
    enumTableColumnMap.put("course_topic_coverage_status#status", "in.oblaro.academia.common.enumeration.CourseTopicCoverageStatusEnum");
    enumTableColumnMap.put("entity_field_meta_data#dataType", "in.oblaro.academia.common.enumeration.CustomFieldDataType");
    enumTableColumnMap.put("department#deptType", "in.oblaro.academia.common.enumeration.DepartmentType");
    enumTableColumnMap.put("fee_stage_head_config#discountType", "in.oblaro.academia.common.enumeration.DiscountType");
    enumTableColumnMap.put("extended_documents#modeOfSubmission", "in.oblaro.academia.common.enumeration.DocumentMode");
    // DocumentStatus is reached from five keys; under application_prog_stage the column is named
    // documentStatus, while the other four tables call it status.
    enumTableColumnMap.put("application_prog_stage#documentStatus", "in.oblaro.academia.common.enumeration.DocumentStatus");
    enumTableColumnMap.put("application_required_documents#status", "in.oblaro.academia.common.enumeration.DocumentStatus");
    enumTableColumnMap.put("documents#status", "in.oblaro.academia.common.enumeration.DocumentStatus");
    enumTableColumnMap.put("faculty_documents#status", "in.oblaro.academia.common.enumeration.DocumentStatus");
    enumTableColumnMap.put("student_documents#status", "in.oblaro.academia.common.enumeration.DocumentStatus");
    // Only the presence of a key marks a column as enum-valued, whatever the column is called, so
    // effectiveEnrollmentDate resolves to the enum EffectiveEnrollmentDate even though its name
    // reads like a date column.
    enumTableColumnMap.put("fee_stage_head_config#effectiveEnrollmentDate", "in.oblaro.academia.common.enumeration.EffectiveEnrollmentDate");
    enumTableColumnMap.put("grade_type#type", "in.oblaro.academia.common.enumeration.ExamGradeTypeEnum");
    enumTableColumnMap.put("applicant_work_experience#experienceType", "in.oblaro.academia.common.enumeration.ExperienceType");
    enumTableColumnMap.put("work_experience#experienceType", "in.oblaro.academia.common.enumeration.ExperienceType");
    enumTableColumnMap.put("staffs#facultyType", "in.oblaro.academia.common.enumeration.FacultyType");
    enumTableColumnMap.put("fee_plan_persons_covered#feePersonIdType", "in.oblaro.academia.common.enumeration.FeePersonIdType");
    enumTableColumnMap.put("fee_plan#feePlanStatus", "in.oblaro.academia.common.enumeration.FeePlanStatus");
    enumTableColumnMap.put("fee_plan_rules#feeSpecificLinkType", "in.oblaro.academia.common.enumeration.FeeSpecificLinkType");
    enumTableColumnMap.put("applicant_person#gender", "in.oblaro.academia.common.enumeration.Gender");
    enumTableColumnMap.put("persons#gender", "in.oblaro.academia.common.enumeration.Gender");
    enumTableColumnMap.put("id_definition#idFormatType", "in.oblaro.academia.common.enumeration.IdFormatType");
    enumTableColumnMap.put("incident_types#category", "in.oblaro.academia.common.enumeration.IncidentCategory");
    enumTableColumnMap.put("temp_terminations#jobStatus", "in.oblaro.academia.common.enumeration.JobStatus");
    enumTableColumnMap.put("kys_data#status", "in.oblaro.academia.common.enumeration.KYSStatus");
    enumTableColumnMap.put("fee_stage_head_config#lateFeeType", "in.oblaro.academia.common.enumeration.LateFeeType");
    enumTableColumnMap.put("fee_plan#mappingStatus", "in.oblaro.academia.common.enumeration.MappingStatus");
    enumTableColumnMap.put("fee_plan_acad_locations#mappingStatus", "in.oblaro.academia.common.enumeration.MappingStatus");
    enumTableColumnMap.put("applicant_person#maritalStatus", "in.oblaro.academia.common.enumeration.MaritalStatus");
    enumTableColumnMap.put("persons#maritalStatus", "in.oblaro.academia.common.enumeration.MaritalStatus");
    enumTableColumnMap.put("evaluation_plan#markingMethod", "in.oblaro.academia.common.enumeration.MarkingMethod");
    enumTableColumnMap.put("accounting_config#modeOfTransaction", "in.oblaro.academia.common.enumeration.ModeOfTransaction");
    enumTableColumnMap.put("organizations#typeCode", "in.oblaro.academia.common.enumeration.OrganizationType");
    enumTableColumnMap.put("scholarship_organizations#organizationType", "in.oblaro.academia.common.enumeration.OrganizationType");
    enumTableColumnMap.put("fee_plan_submission_sch#participantsFeeBillFor", "in.oblaro.academia.common.enumeration.ParticipantsFeeBillFor");
    enumTableColumnMap.put("passing_outs#passingOutStatus", "in.oblaro.academia.common.enumeration.PassingOutStatus");
    enumTableColumnMap.put("student_promotions#passingOutStatus", "in.oblaro.academia.common.enumeration.PassingOutStatus");
    enumTableColumnMap.put("fee_plan_submission_sch#paymentPeriod", "in.oblaro.academia.common.enumeration.PaymentPeriod");
    enumTableColumnMap.put("fee_stage_head_config#paymentPeriod", "in.oblaro.academia.common.enumeration.PaymentPeriod");
    // payment_header has four entries: status here, paymentType resolving to ReceiptType (the same
    // class as receipt_header#receiptType), and voucherMode and voucherType further down. The
    // target is set per key, so two columns with different names can share an enum.
    enumTableColumnMap.put("payment_header#status", "in.oblaro.academia.common.enumeration.PaymentStatus");
    enumTableColumnMap.put("fee_plan_submission_sch#periodType", "in.oblaro.academia.common.enumeration.PeriodType");
    enumTableColumnMap.put("faculty_profile#tabName", "in.oblaro.academia.common.enumeration.PersonTabs");
    enumTableColumnMap.put("user_academy_locations#programCoursePermissionType", "in.oblaro.academia.common.enumeration.ProgramCoursePermissionType");
    enumTableColumnMap.put("promotion#status", "in.oblaro.academia.common.enumeration.PromotionStatus");
    enumTableColumnMap.put("promotion#promotionType", "in.oblaro.academia.common.enumeration.PromotionType");
    enumTableColumnMap.put("fee_stage_head_config#prorataPeriod", "in.oblaro.academia.common.enumeration.ProrataPeriod");
    enumTableColumnMap.put("academy_location_purpose#purposeCode", "in.oblaro.academia.common.enumeration.Purpose");
    enumTableColumnMap.put("questions#questionType", "in.oblaro.academia.common.enumeration.QuestionType");
    enumTableColumnMap.put("bill_header#raiseBillCategory", "in.oblaro.academia.common.enumeration.RaiseBillCategory");
    enumTableColumnMap.put("bill_header_tracking#raiseBillCategory", "in.oblaro.academia.common.enumeration.RaiseBillCategory");
    // RaiseBillType is reached from billed_user_type as well as from bill_header and
    // bill_header_tracking. Those last two also share entries for billGenerationType, billStatus
    // and raiseBillCategory, each added separately.
    enumTableColumnMap.put("billed_user_type#raiseBillType", "in.oblaro.academia.common.enumeration.RaiseBillType");
    enumTableColumnMap.put("bill_header#raiseBillType", "in.oblaro.academia.common.enumeration.RaiseBillType");
    enumTableColumnMap.put("bill_header_tracking#raiseBillType", "in.oblaro.academia.common.enumeration.RaiseBillType");
    enumTableColumnMap.put("receipt_header#status", "in.oblaro.academia.common.enumeration.ReceiptStatus");
    enumTableColumnMap.put("payment_header#paymentType", "in.oblaro.academia.common.enumeration.ReceiptType");
    enumTableColumnMap.put("receipt_header#receiptType", "in.oblaro.academia.common.enumeration.ReceiptType");
    enumTableColumnMap.put("fee_stage_head_config#refundableNature", "in.oblaro.academia.common.enumeration.RefundableNature");
    enumTableColumnMap.put("enquiry#registeredByType", "in.oblaro.academia.common.enumeration.RegisteredByType");
    enumTableColumnMap.put("applicant_person_relationships#relationship", "in.oblaro.academia.common.enumeration.Relationship");
    enumTableColumnMap.put("person_relationships#relationship", "in.oblaro.academia.common.enumeration.Relationship");
    enumTableColumnMap.put("replacement_list#replacementStatus", "in.oblaro.academia.common.enumeration.ReplacementStatus");
    enumTableColumnMap.put("resources#availabilityStatus", "in.oblaro.academia.common.enumeration.ResourceAvailabilityStatus");
    enumTableColumnMap.put("resources#categoryCode", "in.oblaro.academia.common.enumeration.ResourceCategory");
    // The column part of this key is spelled resourseCategory, while resources uses categoryCode
    // for the same enum; a lookup matches only the exact spelling stored here.
    enumTableColumnMap.put("slctn_stage_resource_plan#resourseCategory", "in.oblaro.academia.common.enumeration.ResourceCategory");
    enumTableColumnMap.put("resources#resourceGroup", "in.oblaro.academia.common.enumeration.ResourceGroup");
    enumTableColumnMap.put("resource_types#resourceGroup", "in.oblaro.academia.common.enumeration.ResourceGroup");
    enumTableColumnMap.put("slctn_stage_resource_plan#resourceGroup", "in.oblaro.academia.common.enumeration.ResourceGroup");
    enumTableColumnMap.put("resources#status", "in.oblaro.academia.common.enumeration.ResourceStatus");
    // The scholarship table contributes seven keys, one per enum-valued column, each resolving to
    // a different enum class. scholarship_transactions and scholarship_organizations are separate
    // tables with their own keys.
    enumTableColumnMap.put("scholarship#scholarshipAmountType", "in.oblaro.academia.common.enumeration.ScholarshipAmountTypeEnum");
    enumTableColumnMap.put("scholarship#applicationMode", "in.oblaro.academia.common.enumeration.ScholarshipApplicationModeEnum");
    enumTableColumnMap.put("scholarship#disbursementMode", "in.oblaro.academia.common.enumeration.ScholarshipDisbursementModeEnum");
    enumTableColumnMap.put("scholarship#paymentType", "in.oblaro.academia.common.enumeration.ScholarshipPaymentTypeEnum");
    enumTableColumnMap.put("scholarship#selectionType", "in.oblaro.academia.common.enumeration.ScholarshipSelectionTypeEnum");
    enumTableColumnMap.put("scholarship#scholarshipStatus", "in.oblaro.academia.common.enumeration.ScholarshipStatus");
    enumTableColumnMap.put("scholarship_transactions#transactionType", "in.oblaro.academia.common.enumeration.ScholarshipTransactionTypeEnum");
    enumTableColumnMap.put("scholarship#scholarshipType", "in.oblaro.academia.common.enumeration.ScholarshipTypeEnum");
    enumTableColumnMap.put("program_slctn_process_stages#currentStatus", "in.oblaro.academia.common.enumeration.SelectionStageStatusEnum");
    enumTableColumnMap.put("prog_slctn_proc_stage_log#status", "in.oblaro.academia.common.enumeration.SelectionStageStatusEnum");
    enumTableColumnMap.put("request_status#serviceRequestStage", "in.oblaro.academia.common.enumeration.ServiceRequestStage");
    enumTableColumnMap.put("fee_plan_submission_sch#sessionBillFor", "in.oblaro.academia.common.enumeration.SessionFeeBillFor");
    enumTableColumnMap.put("sponsors#sponsorType", "in.oblaro.academia.common.enumeration.SponsorTypeEnum");
    enumTableColumnMap.put("slctn_process_stage_eval_param#evaluationType", "in.oblaro.academia.common.enumeration.StageEvaluationType");
    enumTableColumnMap.put("courses#courseStage", "in.oblaro.academia.common.enumeration.StageType");
    // Status, the plainest enum name in the list, backs these three status columns, while other
    // status columns resolve to table-specific enums instead.
    enumTableColumnMap.put("applicant_person_communities#status", "in.oblaro.academia.common.enumeration.Status");
    enumTableColumnMap.put("applicant_person_services#status", "in.oblaro.academia.common.enumeration.Status");
    enumTableColumnMap.put("person_services#status", "in.oblaro.academia.common.enumeration.Status");
    enumTableColumnMap.put("res_temp_unavail_infos#type", "in.oblaro.academia.common.enumeration.TempActiveType");
    enumTableColumnMap.put("users#inactiveReasonCode", "in.oblaro.academia.common.enumeration.UserInactiveReason");
    enumTableColumnMap.put("voucher#billType", "in.oblaro.academia.common.enumeration.VoucherBillType");
    enumTableColumnMap.put("voucher#createdFrom", "in.oblaro.academia.common.enumeration.VoucherCreatedFrom");
    enumTableColumnMap.put("voucher#voucherFlag", "in.oblaro.academia.common.enumeration.VoucherFlag");
    // VoucherMode and VoucherType each cover the same four tables: fee_adjustment_details,
    // fee_adjustment_master, payment_header and receipt_header.
    enumTableColumnMap.put("fee_adjustment_details#voucherMode", "in.oblaro.academia.common.enumeration.VoucherMode");
    enumTableColumnMap.put("fee_adjustment_master#voucherMode", "in.oblaro.academia.common.enumeration.VoucherMode");
    enumTableColumnMap.put("payment_header#voucherMode", "in.oblaro.academia.common.enumeration.VoucherMode");
    enumTableColumnMap.put("receipt_header#voucherMode", "in.oblaro.academia.common.enumeration.VoucherMode");
    enumTableColumnMap.put("voucher#paymentType", "in.oblaro.academia.common.enumeration.VoucherPaymentType");
    enumTableColumnMap.put("voucher#receiptType", "in.oblaro.academia.common.enumeration.VoucherReceiptType");
    enumTableColumnMap.put("bill_header_tracking#voucherStatus", "in.oblaro.academia.common.enumeration.VoucherStatus");
    enumTableColumnMap.put("voucher#voucherStatus", "in.oblaro.academia.common.enumeration.VoucherStatus");
    enumTableColumnMap.put("fee_adjustment_details#voucherType", "in.oblaro.academia.common.enumeration.VoucherType");
    enumTableColumnMap.put("fee_adjustment_master#voucherType", "in.oblaro.academia.common.enumeration.VoucherType");
    enumTableColumnMap.put("payment_header#voucherType", "in.oblaro.academia.common.enumeration.VoucherType");
    enumTableColumnMap.put("receipt_header#voucherType", "in.oblaro.academia.common.enumeration.VoucherType");
    // The voucher table's own voucherType column resolves to VoucherVoucherType, not to
    // VoucherType as the four tables above do, so the same column name yields different classes
    // depending on the table prefix.
    enumTableColumnMap.put("voucher#voucherType", "in.oblaro.academia.common.enumeration.VoucherVoucherType");
    // Four calendar columns resolve to Weekday, spelled weekStart, weekday and weekDay. Since keys
    // match case-sensitively, 'calendar_weekdays#weekday' would return null while
    // 'calendar_weekdays#weekDay' finds the entry.
    enumTableColumnMap.put("calendars#weekStart", "in.oblaro.academia.common.enumeration.Weekday");
    enumTableColumnMap.put("calendar_slots#weekday", "in.oblaro.academia.common.enumeration.Weekday");
    enumTableColumnMap.put("calendar_weekdays#weekDay", "in.oblaro.academia.common.enumeration.Weekday");
    enumTableColumnMap.put("calendar_weeklyoffs#weekday", "in.oblaro.academia.common.enumeration.Weekday");
    // The last two entries pair applicant_work_experience with work_experience, as is done for
    // experienceType. A new enum column is registered by adding one more put of the same key form
    // inside this block.
    enumTableColumnMap.put("applicant_work_experience#workType", "in.oblaro.academia.common.enumeration.WorkType");
    enumTableColumnMap.put("work_experience#workType", "in.oblaro.academia.common.enumeration.WorkType");

	}

}
