/*
 * Holds a Long literal where a closing parenthesis or comma may follow; StateLPar67 pushes this
 * state when a Long comes right after its parenthesis. Each override pops this state, converts the
 * number to an object through getFactory().is and hands it to the previous state's visitObject. It
 * then replays the same token on the result, so the literal is complete as an operand before any
 * operator or delimiter is handled.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong12 extends StackState<Long, State> {

    public StateLong12(GroupFactory factory, Long symbol, State prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        State st1 = getPrev();
        // A closing parenthesis reduces just like an operator. For x.f(7), the 7 becomes an object
        // on the StateLPar67 below, whose visitObject returns StateObject12, and the parenthesis
        // is then offered to that StateObject12.
        return st1.visitObject(getFactory().is(getNode())).visitRPar(rPar);
    }

    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitPlus(plus);
    }

    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitMinus(minus);
    }

    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitStar(star);
    }

    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitSl(sl);
    }

    @Override
    public State visitToken(@Named("%") Token token) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitToken(token);
    }

    @Override
    public State visitDot(Dot dot) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitDot(dot);
    }

    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        State st1 = getPrev();
        // A comma is replayed only after the literal has become an object, so the next list
        // element starts from the state that the previous state's visitObject returns.
        return st1.visitObject(getFactory().is(getNode())).visitComma(comma);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
