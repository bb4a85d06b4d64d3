package com._1c.license.activator.ring;

import static com._1c.license.activator.ring.LicenseDefaultProps.messages;

import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.LicenseRequest;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;

import java.io.File;

public final class PrepareLicenseCommand extends Command<String> {
  @NamedParam(name = "first-name")
  private String firstName;
  @NamedParam(name = "middle-name")
  private String middleName;
  @NamedParam(name = "last-name")
  private String lastName;
  @NamedParam(name = "email")
  private String email;
  @NamedParam(name = "company")
  private String company;
  @NamedParam(name = "country", required = true)
  private String country;
  @NamedParam(name = "zip-code", required = true)
  private String zipCode;
  @NamedParam(name = "region")
  private String state;
  @NamedParam(name = "district")
  private String area;
  @NamedParam(name = "town", required = true)
  private String town;
  @NamedParam(name = "street", required = true)
  private String street;
  @NamedParam(name = "house")
  private String house;
  @NamedParam(name = "building")
  private String building;
  @NamedParam(name = "apartment")
  private String room;
  @NamedParam(name = "serial", required = true)
  private String serial;
  @NamedParam(name = "pin")
  private String pin;
  @NamedParam(name = "previous-pin")
  private String previousPin;
  @NamedParam(name = "request")
  private File output;
  @NamedParam(name = "force")
  private boolean force;

  @Override
  public final String execute(final CommandContext context) throws CommandFailedException {
    CustomerInfo customerInfo = (new CustomerInfo.Builder())
        .area(this.area)
        .building(this.building)
        .country(this.country)
        .email(this.email)
        .enterprise(this.company)
        .house(this.house)
        .firstName(this.firstName)
        .middleName(this.middleName)
        .lastName(this.lastName)
        .room(this.room)
        .state(this.state)
        .street(this.street)
        .town(this.town)
        .zipCode(this.zipCode)
        .build();
    ActivateLifecycle lifecycle =
        new ActivateLifecycle(context.getLogger(), System.in, System.out);

    String result;
    Exception exception;
    try {
      String pinValue =
          this.pin == null ? lifecycle.prompt(messages().in_wait_pin()) : this.pin;
      LicenseRequest request = lifecycle.createRequest(
          customerInfo, this.serial, pinValue, this.previousPin, this.force);
      String response = lifecycle.prepare(request);
      if (this.output == null) {
        result = response;
      } else {
        lifecycle.save(this.output, response);
        result = messages().prepare_ok();
      }
      exception = null;
    } catch (Exception exception1) {
      result = null;
      exception = exception1;
    }

    if (exception != null) {
      throw new CommandFailedException(messages().prepare_exception(), exception);
    } else {
      return result;
    }
  }

  public final String getDescription() {
    return messages().use_system_in(messages().description_prepare(),
        ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""));
  }

  public final String getParameterDescription(final String name) {
    // parameter names are matched by hash first, then by the decoded name
    int index = -1;
    switch (name.hashCode()) {
      case -1430646092:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 13;
        }
        break;
      case -1118466625:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 17;
        }
        break;
      case -934795532:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 8;
        }
        break;
      case -905839116:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 15;
        }
        break;
      case -891990013:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 11;
        }
        break;
      case -207161464:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 1;
        }
        break;
      case -175815399:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 7;
        }
        break;
      case 110997:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 16;
        }
        break;
      case 3433509:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 0;
        }
        break;
      case 3566226:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 10;
        }
        break;
      case 96619420:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 4;
        }
        break;
      case 97618667:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 19;
        }
        break;
      case 99469088:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 12;
        }
        break;
      case 288961422:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 9;
        }
        break;
      case 374896579:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 2;
        }
        break;
      case 950484093:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 5;
        }
        break;
      case 957831062:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 6;
        }
        break;
      case 1095692943:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 18;
        }
        break;
      case 1959548722:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 14;
        }
        break;
      case 1966946146:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 3;
        }
        break;
      default:
        break;
    }
    switch (index) {
      case 0:
        return messages().path();
      case 1:
        return messages().firstname();
      case 2:
        return messages().middlename();
      case 3:
        return messages().lastname();
      case 4:
        return messages().email();
      case 5:
        return messages().enterprise();
      case 6:
        return messages().country();
      case 7:
        return messages().zipCode();
      case 8:
        return messages().state();
      case 9:
        return messages().area();
      case 10:
        return messages().town();
      case 11:
        return messages().street();
      case 12:
        return messages().house();
      case 13:
        return messages().building();
      case 14:
        return messages().apartment();
      case 15:
        return messages().serial();
      case 16:
        return messages().maybe_system_in(messages().pin());
      case 17:
        return messages().previousPin();
      case 18:
        return messages().file_request();
      case 19:
        return messages().force();
      default:
        return null;
    }
  }
}
