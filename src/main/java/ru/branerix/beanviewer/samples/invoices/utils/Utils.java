package ru.branerix.beanviewer.samples.invoices.utils;

import java.util.function.Consumer;

public class Utils {

	@FunctionalInterface
	public interface ConsumerWithExceptions<T> {
		void accept(T t) throws Exception;
	}

	/**
	 * Lets a lambda that throws checked exceptions serve as a Consumer; its exception is thrown on
	 * unchanged, without being declared.
	 */
	public static <T> Consumer<T> rethrowConsumer(ConsumerWithExceptions<T> consumer) {
		return t -> {
			try {
				consumer.accept(t);
			} catch (Exception e) {
				Utils.<RuntimeException>throwUnchecked(e);
			}
		};
	}

	@SuppressWarnings("unchecked")
	private static <E extends Exception> void throwUnchecked(Exception e) throws E {
		throw (E) e;
	}
}
