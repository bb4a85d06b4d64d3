/*
 * Command that reads a licence request from a file or from standard input, passes it to
 * ActivateLifecycle.acquire, and either returns the answer or writes it to a response file.
 */
package com._1c.license.activator.ring;

import static com._1c.license.activator.ring.LicenseDefaultProps.getMessages;

import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;

import java.io.File;

public final class AcquireLicenseCommand extends Command<String> {
  @NamedParam(name = "request")
  private File request;

  @NamedParam(name = "response")
  private File response;

  @Override
  public String execute(CommandContext context) throws CommandFailedException {
    ActivateLifecycle lifecycle = new ActivateLifecycle(context.getLogger(), System.in, System.out);
    try {
      // Without a request file, the text is read from standard input after a waiting prompt.
      String requestText = request == null
          ? lifecycle.readSystemInputWithPrintMessage(getMessages().waiting_system_in())
          : lifecycle.getFile(request);
      // Surrounding whitespace is trimmed before the request is acquired.
      String answer = lifecycle.acquire(requestText.trim());
      // Without a response file, the answer itself is the command's result. With one, only a
      // confirmation message is returned.
      if (response == null) {
        return answer;
      }
      lifecycle.putFile(response, answer);
      return getMessages().response_ok();
    } catch (Exception e) {
      throw new CommandFailedException(getMessages().acquire_exception(), e);
    }
  }

  public String getDescription() {
    return getMessages().description_acquire();
  }

  /**
   * Returns null for any parameter name this command does not define.
   */
  public String getParameterDescription(String name) {
    switch (name) {
      case "request":
        return getMessages().use_system_in(getMessages().file_request(), name);
      case "response":
        return getMessages().file_response();
      default:
        return null;
    }
  }
}
