/*
 * Reads a whole file as text, posts it with ImportClient.importString to the given address with
 * the given login and password, and prints the reply.
 */
package org.brilelin.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.brilelin.client.BrilelinException;
import org.brilelin.client.ExceptionCodes;
import org.brilelin.client.ImportClient;

/**
 * Example: posts a file's text to an import servlet and prints the reply.
 * Arguments: FILE ADDRESS LOGIN PASSWORD
 */
public final class ImportExample {

    private ImportExample() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            // The exception is built only for its message, which names the four expected
            // arguments, and is never thrown; the example just stops.
            System.out.println(
                    new BrilelinException(ExceptionCodes.ECV_FIELD_IS_REQUIRED, "FILE ADDRESS LOGIN PASSWORD").getMessage());
            return;
        }
        String data = Files.readString(Path.of(args[0]));
        System.out.println(ImportClient.importString(data, args[1], args[2], args[3]));
    }
}
