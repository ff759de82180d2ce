#!/usr/bin/env bash
# Run by Maven before compiling, with coursier's classpath as $1: fetches the androidx libraries,
# unpacks their classes into target/classes and compiles all the resources with aapt.
set -euo pipefail
t=target
rm -rf $t/aar $t/r $t/classes/META-INF/services
mkdir -p $t/aar $t/r $t/classes/META-INF/services $t/classes/com/android/tools
java -cp "$1" coursier.cli.Coursier fetch -q -A aar,jar --reconciliation '*:*:relaxed' \
  --bom androidx.compose:compose-bom:2026.09.00 androidx.compose.material3:material3: \
  androidx.compose.ui:ui-tooling-preview: androidx.activity:activity-compose:1.13.0 \
  androidx.lifecycle:lifecycle-viewmodel-compose:2.10.0 androidx.lifecycle:lifecycle-runtime-compose:2.10.0 \
  androidx.compose.ui:ui-test-junit4: > $t/libs

# Several jars provide the same META-INF/services files: join them.
unpack() {
  unzip -qo "$1" -x 'META-INF/services/*' -d $t/classes
  for s in $(unzip -Z1 "$1" 'META-INF/services/?*' 2>/dev/null); do
    unzip -p "$1" $s >> $t/classes/$s
    echo >> $t/classes/$s
  done
}

res=(-S src/main/res)
packages=fr.valvara.amogus
for f in $(cat $t/libs); do
  d=$t/aar/$(basename $f .aar)
  case $f in
    *.jar) unpack $f ;;
    *.aar) unzip -qo $f -d $d
      [ ! -f $d/classes.jar ] || unpack $d/classes.jar
      [ ! -d $d/res ] || res+=(-S $d/res)
      packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml) ;;
  esac
done

# aapt knows neither <id name=...> nor API 31's android:lStar.
sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' $t/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages $packages -J $t/r -F $t/amogus.apk
rm -r $t/r/fr # the app's R is the committed R.java
javac -nowarn -d $t/classes $(find $t/r -name R.java)
echo "android_resource_apk=$PWD/$t/amogus.apk" > $t/classes/com/android/tools/test_config.properties
