package com.google.a.a.f;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ag implements ao {
	/**
	 * Delegate content.
	 */
	private final ao a;

	/**
	 * Logger.
	 */
	private final Logger d;

	/**
	 * Logging level.
	 */
	private final Level c;

	/**
	 * Limit passed to the logging stream.
	 */
	private final int b;

	/**
	 * @param delegate
	 *            Delegate content
	 * @param logger
	 *            Logger
	 * @param level
	 *            Logging level
	 * @param limit
	 *            Limit passed to the logging stream
	 */
	public ag(final ao delegate, final Logger logger, final Level level, final int limit) {
		this.a = delegate;
		this.d = logger;
		this.c = level;
		this.b = limit;
	}

	@Override
	public void a(final OutputStream out) throws IOException {
		// Wraps out in a LoggingOutputStream built from the logger, level and limit, and hands
		// that to the delegate instead of out.
		final com.google.api.client.util.LoggingOutputStream loggingStream =
				new com.google.api.client.util.LoggingOutputStream(out, this.d, this.c, this.b);
		try {
			this.a.a(loggingStream);
		} finally {
			loggingStream.getLogStream().close();
		}
		// Reached only when the delegate returned normally; out is flushed here but never closed.
		out.flush();
	}

}
