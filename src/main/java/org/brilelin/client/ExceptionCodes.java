package org.brilelin.client;

/**
 * <p>Internal Brilelin codes.</p>
 *
 * <p>
 * Internal Brilelin exceptions are assigned with integer numbers, and used as
 * a key for translation of exceptions.
 * </p>
 *
 * <p>
 * These codes are translation keys, as the decimal string of the number. Changing a value
 * orphans its existing translations, and two constants sharing a value would share one
 * message. Ranges group the kinds: 90xxx under EE, 91xxx under ECV, 92xxx under CME, 93xxx
 * under UONA, 94xxx under EPE.
 * A new code belongs in the range of its group and must not reuse any number already listed.
 * </p>
 */
public interface ExceptionCodes {

    /**
     * An object was not found
     */
    public static final int EE_OBJECT_NOT_FOUND = 90000;
    /**
     * Failed to update a value. This code and ECV_FAILED_TO_UPDATE_VALUE are separate codes,
     * each with its own translation.
     */
    public static final int EE_FAILED_TO_UPDATE_VALUE = 90001;
    public static final int EE_CANNOT_CREATE_LAZYCOLLECTION = 90002;
    public static final int EE_FAILED_PROXY_REMOVE = 90003;
    public static final int EE_CANNOT_INIT_BEAN = 90004;

    /**
     * Persistence exception
     */
    public static final int EPE_PERSISTENCE_EXCEPTION = 94000;

    /**
     * The UOID which is submitted for access or affectation is null
     */
    public static final int EPE_NULL_UOID_INVALID = 94001;

    /**
     * The UOID, which is about to accessed or affected, does not exist in
     * persistence engine
     */
    public static final int EPE_UOID_NOT_FOUND = 94002;

    /**
     * Could not test choices using class
     */
    public static final int ECV_COULD_NOT_TEST_CHOICES_USING_CLASS = 91001;

    /**
     * Value is not one of the choices
     */
    public static final int ECV_VALUE_IS_NOT_ONE_OF_THE_CHOICES = 91002;

    /**
     * Compare constraint not satisfied
     */
    public static final int ECV_COMPARE_CONSTRAINT_NOT_SATISFIED = 91003;

    /**
     * The field is immutable when another field is set
     */
    public static final int ECV_IMMUTABLE_IF_OTHER_FIELD_IS_SET = 91004;

    /**
     * A null value cannot be added to a multiple field
     */
    public static final int ECV_CANNOT_ADD_NULL_TO_MULTIPLE_FIELD = 91005;

    /**
     * Value for a field must be specified.
     */
    public static final int ECV_FIELD_IS_REQUIRED = 91006;

    /**
     * Value for supplied field must be unique.
     */
    public static final int ECV_FIELD_IS_UNIQUE = 91007;

    /**
     * The included value has the wrong type
     */
    public static final int ECV_INCLUDE_VALUE_HAS_WRONG_TYPE = 91008;

    /**
     * Failed to create an included value
     */
    public static final int ECV_FAILED_TO_CREATE_INCLUDED_VALUE = 91009;

    /**
     * Internal error when creating an included value
     */
    public static final int ECV_INTERNAL_ERROR_ON_CREATE_INCLUDED_VALUE = 91010;

    /**
     * Constraint violation
     */
    public static final int ECV_CONSTRAINT_VIOLATION = 91011;

    /**
     * Failed to update a value
     */
    public static final int ECV_FAILED_TO_UPDATE_VALUE = 91012;

    /**
     * Downcast failed, the root cannot be downcast
     */
    public static final int ECV_DOWNCAST_FAILED_CANNOT_DOWNCAST_ROOT = 91013;

    /**
     * Error in the downcast selector
     */
    public static final int ECV_DOWNCAST_SELECTOR_ERROR = 91014;

    /**
     * Error while creating the downcast object
     */
    public static final int ECV_DOWNCAST_CREATE_ERROR = 91015;

    /**
     * Invalid table type
     */
    public static final int ECV_INVALID_TABLE_TYPE = 91016;

    /**
     * The embedded field on the other side is immutable once set
     */
    public static final int ECV_OTHERSIDE_EMBEDDED_FIELD_IMMUTABLE_ONCE_SET = 91017;

    /**
     * The compare type constraint is not satisfied
     */
    public static final int ECV_COMPARE_TYPE_CONSTRAINT_NOT_SATISFIED = 91018;

    /**
     * Cascade keep
     */
    public static final int ECV_CASCADE_KEEP = 91019;

    /**
     * The data has already been changed
     */
    public static final int CME_DATA_HAS_BEEN_ALREADY_CHANGED = 92001;

    /**
     * Operation not allowed
     */
    public static final int UONA_OPERATION_NOT_ALLOWED = 93001;
}
