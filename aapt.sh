# Run by Maven (exec-maven-plugin, generate-resources) after maven-dependency-plugin copied the AARs to target/dependency:
# AAR classes -> target/classes; one aapt (v1) run over app + AAR res -> target/r/**/R.java + target/res.apk;
# Robolectric's com/android/tools/test_config.properties.
set -e
T=$PWD/target S= P=
pkg() { sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' $1; }
for a in $T/dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  P="$P $(pkg $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/' $T/dependency/*/res/values*/*.xml  # aapt v1 has no <id> tag
mkdir -p $T/r $T/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/res.apk
# Each library's R = empty subclasses of the app's R classes: their static field lookups resolve in the superclass.
A=$(pkg src/main/AndroidManifest.xml) && R=$T/r/$(echo $A | tr . /)/R.java
sed -i 's/public static final class/public static class/' $R
for p in $P; do f=$T/r/$(echo $p | tr . /); mkdir -p $f
  sed -n "s/^package .*/package $p;public final class R {/p;s/^    public static class \([a-z]*\) .*/public static class \1 extends $A.R.\1 {}/p;\$a}" $R >$f/R.java
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/res.apk >$T/classes/com/android/tools/test_config.properties
