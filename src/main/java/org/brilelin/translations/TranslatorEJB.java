/*
 * Looks up the translation of a key for a language, trying the given contexts in list order. Each
 * context and language pair is read once from its classpath properties file and cached. Later
 * lookups of the same pair reuse that cached set.
 */
package org.brilelin.translations;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Translation service. The translations of a context in a language are the UTF-8 properties file
 * named {@code <context>_<language>.properties} on the classpath; a context with no such file has
 * no translations.
 */
public class TranslatorEJB {

    /**
     * Cache keyed by file name. A missing file caches an empty set, so the classpath is not
     * searched for it again.
     */
    private final Map<String, Properties> files = new ConcurrentHashMap<>();

    /**
     * @return the translation of the key from the first of the contexts, in list order, that has
     *         it, or null when none has it
     */
    public String translate(String language, String key, List<String> contexts) {
        for (String context : contexts) {
            // With contexts [core, app] and language en, core_en.properties is tried first, so a
            // key found there hides the same key in app. An empty context list gives null.
            String translation = files.computeIfAbsent(context + "_" + language + ".properties", this::load)
                    .getProperty(key);
            if (translation != null) {
                return translation;
            }
        }
        return null;
    }

    private Properties load(String fileName) {
        Properties translations = new Properties();
        try (InputStream in = TranslatorEJB.class.getClassLoader().getResourceAsStream(fileName)) {
            // A resource that does not exist gives null here, which leaves an empty set rather
            // than an error.
            if (in != null) {
                translations.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException ex) {
            // The exception escapes computeIfAbsent, so nothing is cached for that file and the
            // next lookup tries again.
            throw new UncheckedIOException(ex);
        }
        return translations;
    }
}
