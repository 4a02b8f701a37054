/*
 * One state of a table-driven shift-reduce parser, entered right after an Identifier is pushed
 * where an expression may start. Each overridden visit method except visitLPar reduces: it turns
 * the held identifier into an expression through the SelectRules factory, hands that to the
 * previous state as an atomic expression, and then delivers the same lookahead to the state this
 * returns. The parse stack is a chain of states linked through prev, so the reduction carries on
 * from the state below this one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the identifier to an atomic expression and replays the lookahead symbol; '(' is shifted instead.
public class StateIdentifier28 extends StackState<Identifier, State> {

    /**
     * factory builds expression nodes during reductions, node is the identifier just shifted, and
     * prev is the state beneath it on the parse stack, which receives the reduced expression.
     */
    public StateIdentifier28(SelectRules factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For input a = b, with '=' as lookahead, the identifier a is reduced first and '=' is then
     * handled by the state that the goto on prev returns, so the comparison sees a finished left
     * operand. Lookaheads not overridden here, such as Then or When, are left to the inherited
     * StackState behavior.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        // The symbol is sent to the state returned by the goto, not to this, because sending it
        // back here would repeat the same reduction without end.
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis ends the enclosing parenthesized part, so the identifier has to be a
     * complete expression before ')' is consumed.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken$(symbol);
    }

    /**
     * Even before '.', the identifier is reduced first, so the dot is processed with the built
     * expression already on the stack rather than the raw identifier.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitDot(symbol);
    }

    /**
     * In this state a comma may follow the identifier, and the identifier is reduced before the
     * comma is processed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = this.getPrev();
        return prev.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitComma(symbol);
    }
    /**
     * This is the only shift in this state: '(' leaves the identifier on the stack and pushes a
     * new state whose predecessor is this one, so the identifier stays below the parenthesis. No
     * throws clause is needed because building the state cannot fail on input.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar115(this.getFactory(), symbol, this);
    }

    /**
     * Holds one entry, the identifier.
     */
    public List<Object> stack() {

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries; its
        // single element matches the one symbol this state holds.
        return Arrays.asList(
            this.getNode()
        );
        
    }

}
