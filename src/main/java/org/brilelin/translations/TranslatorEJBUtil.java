/*
 * Holds one TranslatorEJB, created when this class loads, so all callers share its cache of loaded
 * files.
 */
package org.brilelin.translations;

/**
 * Gives access to the translation service.
 */
public final class TranslatorEJBUtil {

    private static final TranslatorEJB TRANSLATOR = new TranslatorEJB();

    private TranslatorEJBUtil() {
    }

    public static TranslatorEJB get() {
        return TRANSLATOR;
    }
}
