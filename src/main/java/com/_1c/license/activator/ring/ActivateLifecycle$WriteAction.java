package com._1c.license.activator.ring;

import com._1c.license.activator.file.FileWriteException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.PrivilegedAction;

/**
 * Записывает текст в файл (в UTF-8, если кодировка не задана).
 */
final class ActivateLifecycle$WriteAction implements PrivilegedAction<Void> {
    private final File file;
    private final Charset charset;
    private final String content;

    ActivateLifecycle$WriteAction(File file, Charset charset, String content) {
        this.file = file;
        this.charset = charset == null ? StandardCharsets.UTF_8 : charset;
        this.content = content;
    }

    @Override
    public Void run() {
        try {
            Files.write(file.toPath(), content.getBytes(charset));
            return null;
        } catch (IOException e) {
            throw new FileWriteException(e.toString(), e);
        }
    }
}
