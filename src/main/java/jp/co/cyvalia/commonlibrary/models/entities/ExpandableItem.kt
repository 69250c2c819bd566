/*
 * Empty marker interface that ExpandableChild and ExpandableParent both extend.
 */
package jp.co.cyvalia.commonlibrary.models.entities

interface ExpandableItem
