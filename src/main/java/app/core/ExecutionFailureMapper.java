package app.core;

import java.util.concurrent.ExecutionException;

import futures.FutureHelpers;

public final class ExecutionFailureMapper implements AsyncTransform {
   public static final ExecutionFailureMapper INSTANCE = new ExecutionFailureMapper();

   @Override
   public final FutureResult apply(Object input) {
      Throwable failure = (ExecutionException)input;
      if (failure.getCause() != null) {
         failure = failure.getCause();
      }

      return FutureHelpers.failedFuture(failure);
   }
}
