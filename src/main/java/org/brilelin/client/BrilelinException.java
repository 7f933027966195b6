package org.brilelin.client;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.ApplicationException;

import org.brilelin.translations.TranslatorEJB;
import org.brilelin.translations.TranslatorEJBUtil;

/**
 * BrilelinException, superclass for any specific exception.
 * <p/>
 * Exceptions are identified by an integer code, which is translated (using the
 * translation service with the core and application exception contexts) to
 * build the message. Parameters are either injected into the translation (in
 * place of $n or $$n markers) or appended to the message.
 */
@ApplicationException(rollback = true)
public class BrilelinException extends Exception {
    /**
     * Default Java serial code.
     */
    private static final long serialVersionUID = 6523420918533106344L;

    /**
     * translation context for translating core Brilelin message
     */
    public static final String CORE_EXCEPTIONS_CONTEXT = "brilelin-exceptions";

    /**
     * translation context for translating application-level message
     */
    public static final String APPLICATION_EXCEPTIONS_CONTEXT = "app-exceptions";

    /**
     * default message prefix, used when the code cannot be translated
     */
    public static final String DEFAULT_MESSAGE = "EXCEPTION";
    /**
     * code identifying the exception, which is translated on any call of
     * getShortMessage or getMessage methods.
     */
    private int exceptionCode;

    /**
     * extra message appended to the translation when it has no parameter markers.
     */
    private String appendedParameters;

    /**
     * Extra arguments for injecting to the major part of translation of
     * BrilelinException.
     */
    private String[] injectedParameters;

    /**
     * Both contexts go to every translation, core first, so one code or parameter can be resolved
     * from either.
     */
    private static final List<String> CONTEXTS;

    static {
        CONTEXTS = new ArrayList<>();
        CONTEXTS.add(CORE_EXCEPTIONS_CONTEXT);
        CONTEXTS.add(APPLICATION_EXCEPTIONS_CONTEXT);
    }

    /**
     * Default constructor
     */
    public BrilelinException() {
        // Leaves the code at 0 with no parameters, so the message is the translation of "0" or
        // "EXCEPTION 0".
        super();
    }

    /**
     * Constructor, for BrilelinExceptions, that are translated from direct Java
     * exceptions
     *
     * @param ex any Java exception, that will be exposed as a root cause to the client
     */
    public BrilelinException(Exception ex) {
        super(ex);
    }

    /**
     * Constructor, for BrilelinExceptions with a code, a root cause and parameters.
     */
    public BrilelinException(int exceptionCode, Exception ex, String... parameters) {
        super(ex);
        this.exceptionCode = exceptionCode;
        setParams(parameters);
    }

    /**
     * Constructor, to be used for wrapping another exception with code only
     */
    public BrilelinException(int exceptionCode, Exception ex) {
        // No parameters are set and no translation happens at construction.
        super(ex);
        this.exceptionCode = exceptionCode;
    }

    /**
     * Constructor without wrapping information (root cause)
     *
     * @param exceptionCode unique integer code, identifying the situation
     * @param parameters    optional parameters for being applied for the
     *                      translation message in place of $[number] strings, or to be appended
     */
    public BrilelinException(int exceptionCode, String... parameters) {
        this.exceptionCode = exceptionCode;
        setParams(parameters);
    }

    /**
     * Injects the parameters if the translation contains markers, otherwise keeps the first one to append.
     */
    private void setParams(String... parameters) {
        String translatedCode = translateCode();
        if (translatedCode != null) {
            if (translatedCode.contains("$")) {
                injectedParameters = parameters;
            } else {
                if (parameters != null && parameters.length > 0) {
                    appendedParameters = parameters[0];
                }
            }
        }
    }

    public String[] getInjectedParameters() {
        return injectedParameters;
    }

    /**
     * Constructor without wrapping
     */
    public BrilelinException(int exceptionCode) {
        // As with the cause-wrapping variant, no parameters and no translation at construction.
        super();
        this.exceptionCode = exceptionCode;
    }

    /**
     * Get translation for a message
     *
     * @return translated message
     */
    private String translateMessage(String message) {
        // The language is always "en"; any failure, including a missing translator, falls back to
        // the untranslated text.
        try {
            TranslatorEJB translator = TranslatorEJBUtil.get();
            return translator.translate("en", message, CONTEXTS);
        } catch (Exception ex) {
            // message translation was not available, use what we have
            return message;
        }

    }

    /**
     * Get translation for the code
     *
     * @return translated message
     */
    private String translateCode() {
        return translateMessage(Integer.toString(exceptionCode));
    }

    /**
     * Default message, used if the code could not be translated
     */
    String getDefaultMessage() {
        return DEFAULT_MESSAGE;
    }

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Throwable#getMessage()
     *
     */
    @Override
    public String getMessage() {
        // The cause's own message is appended, so a chain of BrilelinExceptions repeats each
        // level's text.
        if (this.getCause() != null) {
            return getShortMessage() + ", root cause " + this.getCause().getMessage();
        }
        return getShortMessage();
    }

    /**
     * Derived exceptions can override this
     */
    public String getShortMessage() {
        String message = translateCode();
        if (message != null) {
            if (injectedParameters != null && injectedParameters.length > 0) {
                for (int i = 0; i < injectedParameters.length; ++i) {
                    String parameter = injectedParameters[i];
                    // A null parameter is shown as "[null]" rather than "null".
                    if (parameter == null)
                        parameter = "[null]";
                    // "$$n" is replaced before "$n", because "$1" also matches inside "$$1" and
                    // would otherwise leave a stray "$". With translation "Field $1 of $$2" and
                    // parameters {"name", "Person"}, the result is "Field name of " plus the
                    // translation of "Person".
                    String needTranslationParam = "$$" + (i + 1);
                    if (message.indexOf(needTranslationParam) != -1) {
                        String translation = translateMessage(injectedParameters[i]);
                        if (translation != null) {
                            message = message.replace(needTranslationParam, translation);
                        } else {
                            message = message.replace(needTranslationParam, parameter);
                        }
                    }
                    String verbatimParam = "$" + (i + 1);
                    if (message.indexOf(verbatimParam) != -1) {
                        message = message.replace(verbatimParam, parameter);
                    }
                }
            }
        }
        if (message == null) {
            // For example, code 91006 with no translation gives "EXCEPTION 91006".
            message = getDefaultMessage() + " " + exceptionCode;
        }
        if (getAppendedParameters() != null) {
            message += " (" + getAppendedParameters() + ")";
        }
        return message;
    }

    /**
     * @return the exceptionCode
     */
    public int getExceptionCode() {
        return exceptionCode;
    }

    /**
     * @return the appendedParameters
     */
    public String getAppendedParameters() {
        return appendedParameters;
    }
}
