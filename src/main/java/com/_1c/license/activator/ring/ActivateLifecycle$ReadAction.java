package com._1c.license.activator.ring;

import com._1c.license.activator.file.FileReadException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.PrivilegedAction;

/**
 * Читает текст файла.
 */
final class ActivateLifecycle$ReadAction implements PrivilegedAction<String> {
    private final File file;

    ActivateLifecycle$ReadAction(File file) {
        this.file = file;
    }

    @Override
    public String run() {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new FileReadException(e.toString(), e);
        }
    }
}
