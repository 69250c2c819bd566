/*
 * Empty marker subtype of ExpandableItem, declaring no members.
 */
package jp.co.cyvalia.commonlibrary.models.entities

interface ExpandableParent : ExpandableItem {
}
