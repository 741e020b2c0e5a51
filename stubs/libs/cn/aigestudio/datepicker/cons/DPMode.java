/*
 * Stand-in for AigeStudio DatePicker's mode (cn.aigestudio.datepicker, not served by any registry):
 * picking one date.
 */
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
