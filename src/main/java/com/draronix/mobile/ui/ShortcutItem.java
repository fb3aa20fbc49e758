package com.draronix.mobile.ui;

class ShortcutItem {
  String title;
  String type;
  String icon;
}
