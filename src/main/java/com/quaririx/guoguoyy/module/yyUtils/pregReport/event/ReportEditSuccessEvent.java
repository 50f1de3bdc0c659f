/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.event;

public class ReportEditSuccessEvent {
}
