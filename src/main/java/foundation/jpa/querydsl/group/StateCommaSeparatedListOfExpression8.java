/*
 * Holds a comma-separated expression list on top of a left parenthesis, an identifier, a dot and
 * an object, reading downward. The only accepted lookahead is a closing parenthesis, which it
 * shifts into StateRPar16.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression8 extends StackState<List<Expression>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>>> {
public StateCommaSeparatedListOfExpression8(final GroupFactory factory,final List<Expression> node,final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar16(getFactory(),symbol,this); }
/**
 * Unwinds four getPrev() links and returns object, dot, identifier, parenthesis and list in that
 * order.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var identifier = lPar.getPrev();
final var dot = identifier.getPrev();
final var object = dot.getPrev();
return Arrays.asList(object.getNode(),dot.getNode(),identifier.getNode(),lPar.getNode(),getNode());
}
}
