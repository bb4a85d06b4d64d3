// Stand-in for the localisation library's factory (the real library is not available here): every method of the
// @Localizable interface answers its @DefaultString text, with {0}, {1} ... replaced by the call's arguments.
package com._1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

public final class LocalizableFactory {
	private LocalizableFactory() {
	}

	public static Object create(Class<?> type) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			DefaultString text = method.getAnnotation(DefaultString.class);
			if (text == null) {
				return method.getName();
			}
			return args == null ? text.value() : MessageFormat.format(text.value(), args);
		});
	}
}
