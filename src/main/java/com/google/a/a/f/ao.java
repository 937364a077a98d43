package com.google.a.a.f;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Content that writes itself to a stream; implementations may throw IOException.
 */
public abstract interface ao
{
  public abstract void a(OutputStream out) throws IOException;
}
