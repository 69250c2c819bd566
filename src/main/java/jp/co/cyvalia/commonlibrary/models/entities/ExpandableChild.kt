/*
 * Empty marker interface, so any implementing type is also an ExpandableItem.
 */
package jp.co.cyvalia.commonlibrary.models.entities

interface ExpandableChild : ExpandableItem
