#!/bin/sh
set -e
npm ci
T=target
C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]"
mkdir -p $T/aar $T/gen $T/classes/com/android/tools
CP=$(ls $T/lib/*.jar | tr '\n' :)
S="-S src/main/res -S $C/res"
for a in $T/lib/*.aar; do
    d=$T/aar/$(basename $a .aar)
    unzip -qo $a -d $d
    CP=$CP$d/classes.jar:
    [ -d $d/res ] && S="$S -S $d/res"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $T/aar/*/res/values/values.xml
aapt package -f -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets --auto-add-overlay \
    -I $T/lib/android-all-*.jar -F $T/app.apk -J $T/gen -m --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
echo android_resource_apk=$T/app.apk > $T/classes/com/android/tools/test_config.properties
java -cp $T/classes:$CP org.junit.runner.JUnitCore ch.selrivan.app.MainActivityTest
