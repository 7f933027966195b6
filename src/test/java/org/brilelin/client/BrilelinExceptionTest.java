/*
 * Checks how BrilelinException builds its message: the code's translation with the parameters
 * inserted, an appended root cause, a default text for codes with no translation, and "[null]" for
 * null parameters. By reflection it also checks that every public ExceptionCodes constant is
 * unique, lies in its group's thousand range and has an English core translation.
 */
package org.brilelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.brilelin.translations.TranslatorEJBUtil;
import org.junit.Test;

public class BrilelinExceptionTest {

    @Test
    public void messageIsTheCodeTranslationWithTheParameterAndRootCause() {
        assertEquals("Value for a field must be specified (name)",
                new BrilelinException(ExceptionCodes.ECV_FIELD_IS_REQUIRED, "name").getMessage());
        assertEquals("Value for a field must be specified (name), root cause disk full",
                new BrilelinException(ExceptionCodes.ECV_FIELD_IS_REQUIRED, new IllegalStateException("disk full"),
                        "name").getMessage());
    }

    @Test
    public void codeWithoutTranslationFallsBackToDefaultMessage() {
        // 99999 has no translation, so the message falls back to the word EXCEPTION and the code.
        assertEquals("EXCEPTION 99999", new BrilelinException(99999).getMessage());
    }

    @Test
    public void parametersAreInjectedInPlaceOfMarkers() {
        // The second parameter is expected to be translated ("Person" becomes "person record"),
        // while one with no translation ("Nobody") passes through as given.
        assertEquals("Field name of person record", new BrilelinException(99001, "name", "Person").getMessage());
        assertEquals("Field name of Nobody", new BrilelinException(99001, "name", "Nobody").getMessage());
        assertEquals("Field [null] of person record", new BrilelinException(99001, (String) null, "Person").getMessage());
        assertEquals("Field name of [null]", new BrilelinException(99001, "name", null).getMessage());
    }

    @Test
    public void everyCodeLiesInItsGroupRangeAndHasACoreTranslation() throws IllegalAccessException {
        Map<String, Integer> ranges = Map.of("EE", 90, "ECV", 91, "CME", 92, "UONA", 93, "EPE", 94);
        Set<Integer> codes = new HashSet<>();
        for (Field field : ExceptionCodes.class.getFields()) {
            String name = field.getName();
            int code = field.getInt(null);
            // The prefix before the first underscore picks the range. ECV_FIELD_IS_REQUIRED must
            // lie from 91000 to 91999, since code / 1000 must equal 91.
            assertEquals(name, ranges.get(name.substring(0, name.indexOf('_'))), Integer.valueOf(code / 1000));
            assertTrue(name + " reuses " + code, codes.add(code));
            assertNotNull(name, TranslatorEJBUtil.get().translate("en", Integer.toString(code),
                    List.of(BrilelinException.CORE_EXCEPTIONS_CONTEXT)));
        }
    }
}
